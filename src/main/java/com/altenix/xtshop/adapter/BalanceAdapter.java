/*
 * Binds each balance record to one list row: BaseQuickAdapter inflates the given layout for each
 * item and calls convert, which fills the name, time and price text views from the bean.
 */
package com.altenix.xtshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenix.xtshop.R;
import com.altenix.xtshop.bean.BalanceInfo;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceInfo.BalanceListBean, BaseViewHolder> {

    public BalanceAdapter(@LayoutRes int layoutResId, @Nullable List<BalanceInfo.BalanceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceInfo.BalanceListBean item) {
        helper.setText(R.id.tv_name, item.getEvent());
        helper.setText(R.id.tv_time, item.getUpdate_time());
        // The price text combines type and money in one expression instead of binding them to two
        // separate views.
        helper.setText(R.id.tv_price, item.getType() + item.getMoney());
    }
}
