/*
 * Connects VocabularyFragment's annotated fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each of the eighteen views by id in the source view and
 * assigns it straight into the fragment's package-private fields. unbind nulls the same fields, so
 * the fragment stops referencing that view tree. One binding object serves a single bind/unbind
 * cycle, and a second unbind throws.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.qingliu.challenge.R;

public class VocabularyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the binding as cleared.
   */
  private VocabularyFragment target;

  /**
   * Must run on the UI thread, after the layout has been inflated, so that source contains every
   * id looked up below.
   */
  @UiThread
  public VocabularyFragment_ViewBinding(VocabularyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.vocabulary = Utils.findRequiredViewAsType(source, R.id.vocabulary, "field 'vocabulary'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.derivation = Utils.findRequiredViewAsType(source, R.id.derivation, "field 'derivation'", TextView.class);
    target.association = Utils.findRequiredViewAsType(source, R.id.association, "field 'association'", TextView.class);
    target.example = Utils.findRequiredViewAsType(source, R.id.example, "field 'example'", TextView.class);
    target.synonym = Utils.findRequiredViewAsType(source, R.id.synonym, "field 'synonym'", TextView.class);
    target.antonym = Utils.findRequiredViewAsType(source, R.id.antonym, "field 'antonym'", TextView.class);
    // Container rows are bound as LinearLayout so that VocabularyFragment can toggle their
    // visibility; the other lookups bind TextView.
    target.llDerivation = Utils.findRequiredViewAsType(source, R.id.ll_derivation, "field 'llDerivation'", LinearLayout.class);
    target.llAssociation = Utils.findRequiredViewAsType(source, R.id.ll_association, "field 'llAssociation'", LinearLayout.class);
    target.llExample = Utils.findRequiredViewAsType(source, R.id.ll_example, "field 'llExample'", LinearLayout.class);
    target.llSynonym = Utils.findRequiredViewAsType(source, R.id.ll_synonym, "field 'llSynonym'", LinearLayout.class);
    target.llAntonym = Utils.findRequiredViewAsType(source, R.id.ll_antonym, "field 'llAntonym'", LinearLayout.class);
    target.llPun = Utils.findRequiredViewAsType(source, R.id.ll_pun, "field 'llPun'", LinearLayout.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    target.pun = Utils.findRequiredViewAsType(source, R.id.pun, "field 'pun'", TextView.class);
    target.extension = Utils.findRequiredViewAsType(source, R.id.extension, "field 'extension'", TextView.class);
    target.pronunciation = Utils.findRequiredViewAsType(source, R.id.pronunciation, "field 'pronunciation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocabularyFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind on this object fails the check above.
    this.target = null;

    // Nulling each field means the fragment holds no references to the old views once unbind
    // returns.
    target.vocabulary = null;
    target.type = null;
    target.definition = null;
    target.derivation = null;
    target.association = null;
    target.example = null;
    target.synonym = null;
    target.antonym = null;
    target.llDerivation = null;
    target.llAssociation = null;
    target.llExample = null;
    target.llSynonym = null;
    target.llAntonym = null;
    target.llPun = null;
    target.llExtension = null;
    target.pun = null;
    target.extension = null;
    target.pronunciation = null;
  }
}
