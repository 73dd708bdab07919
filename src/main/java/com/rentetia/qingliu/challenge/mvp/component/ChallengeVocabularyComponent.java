/*
 * Injection contract for ChallengeVocabularyActivity, marked deprecated; its builder needs a
 * VocabularyContract.View2 and an AppComponent before build() returns a component that can inject
 * the activity.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.VocabularyContract;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeVocabularyActivity;
import com.rentetia.qingliu.core.di.AppComponent;

@Deprecated
public interface ChallengeVocabularyComponent {
    void inject(ChallengeVocabularyActivity activity);

    interface Builder{
        Builder setModule(VocabularyContract.View2 module);

        Builder setAppComponent(AppComponent appComponent);

        ChallengeVocabularyComponent build();
    }
}
