/*
 * Shows one vocabulary entry passed in through the fragment's arguments. Once the view exists,
 * onViewCreated reads the entry and writes the word and a category label. It then handles each
 * optional section in turn. A non-null value is written into the section's TextView and its
 * container is shown; a null value hides the container with GONE, so the section takes no space.
 * The view fields are assigned by VocabularyFragment_ViewBinding, so they can only be used between
 * binding and unbinding.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;

public class VocabularyFragment extends BaseFragment {

    /**
     * The view fields are package-private because VocabularyFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.vocabulary)
    TextView vocabulary;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.definition)
    TextView definition;
    @BindView(R.id.derivation)
    TextView derivation;
    @BindView(R.id.association)
    TextView association;
    @BindView(R.id.example)
    TextView example;
    @BindView(R.id.synonym)
    TextView synonym;
    @BindView(R.id.antonym)
    TextView antonym;
    @BindView(R.id.ll_derivation)
    LinearLayout llDerivation;
    @BindView(R.id.ll_association)
    LinearLayout llAssociation;
    @BindView(R.id.ll_example)
    LinearLayout llExample;
    @BindView(R.id.ll_synonym)
    LinearLayout llSynonym;
    @BindView(R.id.ll_antonym)
    LinearLayout llAntonym;
    @BindView(R.id.ll_pun)
    LinearLayout llPun;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.pun)
    TextView pun;
    @BindView(R.id.extension)
    TextView extension;
    @BindView(R.id.pronunciation)
    TextView pronunciation;

    /**
     * Set in onViewCreated from the arguments and read only there.
     */
    private ChallengeStartResp.VocabularyBean word;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_vocabulary;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments that hold a VocabularyBean under the key "word". Without arguments,
        // getArguments returns null and this line throws; a value of another type fails the cast.
        word = (ChallengeStartResp.VocabularyBean) getArguments().getSerializable("word");
        vocabulary.setText(word.getContent());
        // Type codes map to labels: 0 gives 拼写, 1 gives 核心, and any other value, including a
        // negative one, falls through to 高考.
        if (word.getType() == 0) {
            type.setText("拼写");
        } else if (word.getType() == 1) {
            type.setText("核心");
        } else {
            type.setText("高考");
        }

        // Pronunciation has no container to hide, so when it is null the TextView keeps whatever
        // text the layout gave it.
        if (word.getPronunciation() != null) {
            pronunciation.setText(word.getPronunciation());
        }
        // The definition value decides whether the llDerivation container is shown; the derivation
        // TextView gets no text in this method.
        if (word.getDefinition() != null) {
            llDerivation.setVisibility(View.VISIBLE);
            definition.setText(word.getDefinition());
        } else {
            llDerivation.setVisibility(View.GONE);
        }
        // Each remaining section follows the same rule: non-null text shows the row and null hides
        // it. An empty string still counts as present and shows an empty row.
        if (word.getAssociation() != null) {
            llAssociation.setVisibility(View.VISIBLE);
            association.setText(word.getAssociation());
        } else {
            llAssociation.setVisibility(View.GONE);
        }
        if (word.getExample() != null) {
            llExample.setVisibility(View.VISIBLE);
            example.setText(word.getExample());
        } else {
            llExample.setVisibility(View.GONE);
        }
        if (word.getSynonym() != null) {
            llSynonym.setVisibility(View.VISIBLE);
            synonym.setText(word.getSynonym());
        } else {
            llSynonym.setVisibility(View.GONE);
        }
        if (word.getAntonym() != null) {
            llAntonym.setVisibility(View.VISIBLE);
            antonym.setText(word.getAntonym());
        } else {
            llAntonym.setVisibility(View.GONE);
        }
        if (word.getPun() != null) {
            llPun.setVisibility(View.VISIBLE);
            pun.setText(word.getPun());
        } else {
            llPun.setVisibility(View.GONE);
        }
        // The order of the sections does not matter, because each block touches only its own
        // container and TextView.
        if (word.getExtension() != null) {
            llExtension.setVisibility(View.VISIBLE);
            extension.setText(word.getExtension());
        } else {
            llExtension.setVisibility(View.GONE);
        }
    }

}
