/*
 * Adapter for the common questions list. It writes each question's title into tv_title, using the
 * layout id given by the caller.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.CommonQuestionVO;

/**
 * 常见问题
 *
 */
public class CommonQuestionAdapter extends BaseQuickAdapter<CommonQuestionVO, BaseViewHolder> {

    public CommonQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonQuestionVO item) {
        // Only the title is bound, so the caller's layout must contain tv_title.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
