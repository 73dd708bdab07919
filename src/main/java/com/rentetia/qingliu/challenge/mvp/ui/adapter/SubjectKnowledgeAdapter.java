/*
 * Shows knowledge entries in two layouts chosen by item type: type 1 is a text block and type 2 is
 * a rounded image. Every text row receives the same fixed passage and every image row the same
 * fixed image address, so the item contributes only its type.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.widget.ImageView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.protocol.ChallengeResp;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectKnowledgeAdapter extends BaseMultiItemQuickAdapter<ChallengeResp.KnowledgeBean,BaseViewHolder> {

  public SubjectKnowledgeAdapter(List<ChallengeResp.KnowledgeBean> data) {
    super(data);
    addItemType(1,R.layout.challenge_component_item_knowledge_text);
    addItemType(2,R.layout.challenge_component_item_knowledge_image);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChallengeResp.KnowledgeBean item) {
    showKnowledge(helper, item);
  }

  protected void showKnowledge(BaseViewHolder helper, ChallengeResp.KnowledgeBean item) {
    // A type other than 1 or 2 matches neither branch, and the row is left as inflated.
    if (item.getItemType() ==1) {
      helper.setText(R.id.tv_knowledge_content,"又称高级微积分，分析学中最古老、最基本的分支。一般指以微积分学和无穷级数一般理论为主要内容，并包括它们的理论基础（实数、函数和极限的基本理论）的一个较为完整的数学学科。它也是大学数学专业的一门基础课程。数学中的分析分支是专门研究实数与复数及其函数的数学分支。它的发展由微积分");
    }else if (item.getItemType() ==2){
      ImageView iv = helper.getView(R.id.iv_knowledge_pic);
      ImageLoader.loadRounded(mContext,"http://img03.tooopen.com/uploadfile/downs/images/20110714/sy_20110714135215645030.jpg",iv,4);
    }
  }
}
