package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Kotlin's cast to a function type checks the arity that the object reports, and a ComposableLambda
// always reports 2: the RowScope contents get a plain JVM cast and a three-argument block instead.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asComposable(): T = this as T

private fun rowBlock(content: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit {
    val block = content.asComposable<(RowScope, Composer, Int) -> Unit>()
    return { scope, composer, changed -> block(scope, composer, changed) }
}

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
        rowBlock(SignUpScreenLambda6)
    ).asComposable()

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1054836269,
        false,
        rowBlock(SignUpScreenLambda7)
    ).asComposable()
}

// Title of the sign-up form
internal val SignUpScreenLambda1: @Composable () -> Unit = {
    Text(text = "Create Account", style = MaterialTheme.typography.headlineMedium)
}

internal val SignUpScreenLambda2: @Composable () -> Unit = {
    Text(text = "Full Name")
}

internal val SignUpScreenLambda3: @Composable () -> Unit = {
    Text(text = "Email")
}

internal val SignUpScreenLambda4: @Composable () -> Unit = {
    Text(text = "Password")
}

internal val SignUpScreenLambda5: @Composable () -> Unit = {
    Text(text = "Confirm Password")
}

// Content of the sign-up button
internal val SignUpScreenLambda6: @Composable RowScope.() -> Unit = {
    Text(text = "Sign Up")
}
