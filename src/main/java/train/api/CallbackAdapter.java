package train.api;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.NaCallback;

/**
 * Takes the engine's result (message id, request, response) to onResponse, and keeps the
 * TrainApiService caller's callback for the subclass that turns the response into its result.
 */
public abstract class CallbackAdapter<T> implements NaCallback {
    protected final RequestCallback<T> callback;

    public CallbackAdapter(RequestCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Only the three-argument form is a result; any other is ignored.
     */
    @Override
    public void invoke(Object... args) {
        if (args != null && args.length == 3) {
            onResponse((String) args[0], (RequestModel) args[1], (ResponseModel) args[2]);
        }
    }

    public abstract void onResponse(String messageId, RequestModel requestModel, ResponseModel responseModel);
}
