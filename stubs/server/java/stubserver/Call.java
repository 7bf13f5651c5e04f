package stubserver;

import java.util.Map;

/** One decrypted API request: its path, its flat string parameters and the server's base URL. */
final class Call {
    final String path;
    final Map<String, String> p;
    final String base;

    Call(String path, Map<String, String> p, String base) {
        this.path = path;
        this.p = p;
        this.base = base;
    }

    /** A parameter, trimmed; "" when absent. */
    String s(String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String uid() {
        return s("uid");
    }
}
