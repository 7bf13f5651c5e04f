/*
 * Names plain Object, so Gson picks maps, lists, strings, Doubles or booleans.
 */
package app.network;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
