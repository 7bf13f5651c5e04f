package app.ui.listener;

/**
 * Immutable wrapper around one CustomCameraCallback reference, which may be null.
 */
public final class ResultHolder {
    public final CustomCameraCallback result;

    public ResultHolder(CustomCameraCallback result) {
        this.result = result;
    }
}
