// Stands in for the speech-evaluation SDK (com.speech.engine.sdk.core.eval.EvalError): why an evaluation failed.
package com.speech.engine.sdk.core.eval;

public class EvalError {
    public final int code;
    public final String message;

    public EvalError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
