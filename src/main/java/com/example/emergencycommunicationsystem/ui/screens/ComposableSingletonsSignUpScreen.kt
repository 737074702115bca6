package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Generic arguments are erased, so these casts cannot check type arguments at runtime.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SignUpScreenKt` {
    /**
     * Each lambda is created once and shared across recompositions. The first argument is its
     * group key, so every entry needs a distinct one, and false leaves it untracked.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        558108877,
        false,
        SignUpScreenLambda1
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1140164810,
        false,
        SignUpScreenLambda2
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -246607679,
        false,
        SignUpScreenLambda3
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -360218174,
        false,
        SignUpScreenLambda4
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -473828669,
        false,
        SignUpScreenLambda5
    ) as Function2<Composer, Int, Unit>

    /**
     * Row-content lambdas take their RowScope receiver before Composer and Int, hence Function3.
     */
    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -92464096,
        false,
        SignUpScreenLambda6
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1054836269,
        false,
        SignUpScreenLambda7
    ) as Function3<RowScope, Composer, Int, Unit>
}
