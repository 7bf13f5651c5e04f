/*
 * Lists shipping options with their name and price, and marks the selected option. A price of zero
 * or below is shown as free. For VIP users, or when showVipPrice is set, the original price is
 * struck through and 80 percent of it is shown beside it. Otherwise the plain price is shown.
 * Selection is applied to the container, the name and the price label.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.PrefsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;

/**
 * 冲印快递方式列表
 */
public class ExpressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {
    //为true时显示划线原价和折后价
    public boolean showVipPrice = false;

    public ExpressAdapter() {
        super(R.layout.item_printing_express);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ExpressBean expressBean) {
        baseViewHolder.setText(R.id.express_name_tv, expressBean.getExname());
        //设置快递类型价格
        String price = expressBean.getExprice();
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so every item needs a numeric exprice.
        double sourcePrice = Double.parseDouble(price);
        //sourcePrice<=0为包邮
        if (sourcePrice <= 0) {
            baseViewHolder.getView(R.id.price_tv).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.free_tv, mContext.getResources().getString(R.string.free_of_charge));
        } else if (PrefsUtils.isVip(mContext) || showVipPrice) {
            TextView priceTv = (TextView) baseViewHolder.getView(R.id.price_tv);
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(price);
            String priceResult = CommonUtils.formatTwoDecimals(sourcePrice * 0.8);
            baseViewHolder.setText(R.id.free_tv, priceResult);
        } else {
            baseViewHolder.getView(R.id.price_tv).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.free_tv, price);
        }
        //设置是否选中，对应selector
        if (expressBean.isSelected()) {
            baseViewHolder.getView(R.id.express_layout).setSelected(true);
            baseViewHolder.getView(R.id.express_name_tv).setSelected(true);
            baseViewHolder.getView(R.id.free_tv).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.express_layout).setSelected(false);
            baseViewHolder.getView(R.id.express_name_tv).setSelected(false);
            baseViewHolder.getView(R.id.free_tv).setSelected(false);
        }
    }
}
