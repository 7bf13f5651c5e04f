/*
 * Fills the paper payment screen from a spec-details response. It copies the name, pixel and
 * millimetre sizes and ppi onto the activity and writes the size and dpi labels. It then parses
 * the express JSON into a list with the default express selected, reads moresize and recomputes
 * the price. A null response changes nothing.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.JsonUtils;
import app.databinding.PayPaperBinding;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.ExpressBean;
import com.dralafen.hmidphoto.mvvm.model.SpecDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.List;

/**
 * 监听证件规格查询变化
 */
public final class PayPaperSpecObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperSpecObserver(PayPaperActivity payPaperActivity){
        super();
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecDetailsResponse response = (SpecDetailsResponse) obj;
        if (response != null) {
            activity.specDetails = response;
            activity.sourceTitle = response.getSpecname();
            activity.pxWidth = response.getWidthpx();
            activity.pxHeight = response.getHeightpx();
            activity.widthMm = response.getWidthmm();
            activity.heightMm = response.getHeightmm();
            // specVariant takes the ppi, which the dpi label shows as, for example, 300dpi.
            activity.specVariant = response.getPpi();
            TextView pxView = ((PayPaperBinding) activity.binding).pxSizeText;
            // The builder holds the width followed by "*"; the height and the unit are passed to
            // setTextWithSuffix separately.
            JsonUtils.setTextWithSuffix(new StringBuilder().append(activity.pxWidth).append("*"), activity.pxHeight, "px", pxView);
            TextView mmView = ((PayPaperBinding) activity.binding).mmSizeText;
            JsonUtils.setTextWithSuffix(new StringBuilder().append(activity.widthMm).append("*"), activity.heightMm, "mm", mmView);
            ((PayPaperBinding) activity.binding).dpiText.setText(activity.specVariant + "dpi");
            String express = response.getExpress();
            if (!TextUtils.isEmpty(express)) {
                // Gson parses express with the type from ExpressListType; a null result leaves
                // expressList null and the adapter untouched.
                List list = (List) new Gson().fromJson(express, new ExpressListType(activity).getType());
                activity.expressList = list;
                if (list != null && list.size() > 0) {
                    // 默认选中编号为 1 的快递
                    for (ExpressBean bean : activity.expressList) {
                        // Every bean whose exid is "1" is marked selected; if several match, the
                        // last one sets expressInfo and expressId, and the other beans keep their
                        // parsed selected flag.
                        if ("1".equals(bean.getExid())) {
                            bean.setSelected(true);
                            activity.expressInfo = bean;
                            activity.expressId = bean.getExid();
                        }
                    }
                    activity.expressAdapter.setNewData(activity.expressList);
                }
            }
            activity.moreSize = activity.specDetails.getMoresize();
            // refreshPrice runs last, after every field taken from this response has been stored.
            activity.refreshPrice();
        }
    }
}
