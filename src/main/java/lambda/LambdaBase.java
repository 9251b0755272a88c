/*
 * Abstract base for function objects that implement Kotlin's FunctionBase, holding the arity given
 * at construction.
 */
package lambda;

import kotlin.jvm.internal.Intrinsics;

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
        // Throws if the rendered string is null, and names the expression in the message.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
