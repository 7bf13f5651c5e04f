/*
 * Gson type token capturing List<String> for deserializing a list of strings; the constructor
 * argument is ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;

public class ServiceSmartStringListToken extends TypeToken<List<String>> {
    public ServiceSmartStringListToken(ServiceSmartActivity serviceSmartActivity) {
    }
}
