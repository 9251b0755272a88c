package lambda;

import com.google.android.gms.internal.measurement.f5_2;

import java.io.Serializable;

/**
 * The arity is fixed at construction, and toString is rendered by Reflection.
 */
public abstract class LambdaBase implements kotlin.jvm.internal.FunctionBase, Serializable {
    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderLambdaToString = kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        f5_2.g(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
