/*
 * Captures ArrayList<SpecResponse> as a runtime type so Gson can deserialize a JSON array into a
 * list of SpecResponse objects.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.OrderPaperAdapter;

import java.util.ArrayList;

public class SpecListTypeToken extends TypeToken<ArrayList<SpecResponse>> {
    public SpecListTypeToken(OrderPaperAdapter ordPaperAdapter) {
    }
}
