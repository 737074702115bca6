/*
 * Wraps the sign-up form's fixed text pieces in composable lambda instances held by one object:
 * the title, the four field labels, the button content and the login-link content. Callers get
 * them as typed Function2 or Function3 values. The title and label blocks take (Composer, Int).
 * The two RowScope contents first pass through rowBlock to get a three-argument shape. Each field
 * is built once, when the object is initialized.
 */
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

/**
 * Reinterprets content through asComposable with no arity check. It then wraps the result in a
 * real three-parameter lambda that forwards scope, composer and the changed flags unchanged, so
 * the value handed on is a genuine three-argument function.
 */
private fun rowBlock(content: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit {
    val block = content.asComposable<(RowScope, Composer, Int) -> Unit>()
    return { scope, composer, changed -> block(scope, composer, changed) }
}

@Suppress("UNCHECKED_CAST")
object SignUpScreenSingletons {
    /**
     * The title and labels take no receiver, so their Function2 casts need no adapter, unlike
     * signUpButton and loginLink below.
     */
    internal val title: Function2<Composer, Int, Unit> = composableLambdaInstance(
        558108877,
        false,
        CreateAccountTitle
    ) as Function2<Composer, Int, Unit>

    internal val fullNameLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1140164810,
        false,
        FullNameLabel
    ) as Function2<Composer, Int, Unit>

    internal val emailLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -246607679,
        false,
        EmailLabel
    ) as Function2<Composer, Int, Unit>

    internal val passwordLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -360218174,
        false,
        PasswordLabel
    ) as Function2<Composer, Int, Unit>

    internal val confirmPasswordLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -473828669,
        false,
        ConfirmPasswordLabel
    ) as Function2<Composer, Int, Unit>

    /**
     * asComposable takes its target type from the declared field type, Function3 with RowScope
     * first.
     */
    internal val signUpButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -92464096,
        false,
        rowBlock(SignUpButtonText)
    ).asComposable()

    internal val loginLink: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1054836269,
        false,
        rowBlock(LoginLinkText)
    ).asComposable()
}

// Title of the sign-up form
internal val CreateAccountTitle: @Composable () -> Unit = {
    Text(text = "Create Account", style = MaterialTheme.typography.headlineMedium)
}

/**
 * The labels use the default text style, unlike the headlineMedium style of CreateAccountTitle.
 */
internal val FullNameLabel: @Composable () -> Unit = {
    Text(text = "Full Name")
}

internal val EmailLabel: @Composable () -> Unit = {
    Text(text = "Email")
}

internal val PasswordLabel: @Composable () -> Unit = {
    Text(text = "Password")
}

internal val ConfirmPasswordLabel: @Composable () -> Unit = {
    Text(text = "Confirm Password")
}

// Content of the sign-up button
internal val SignUpButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Sign Up")
}
