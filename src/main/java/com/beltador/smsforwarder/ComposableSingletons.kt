/*
 * Keeps one prebuilt composable lambda object for each listed composable function, so other code
 * can pass these shared objects wherever a composable lambda is expected instead of creating a new
 * one on each recomposition. Each field wraps a function reference with composableLambdaInstance,
 * giving it a fixed integer key and passing false for tracked. The field's function type gives the
 * call shape. Function2 fields take only the Composer and the changed bitmask, while Function3
 * fields also take a leading scope or value such as LazyItemScope, RowScope, ColumnScope,
 * PaddingValues, Boolean or TextFieldValue. The values are created once, when the object is first
 * accessed, and are never reassigned, so every caller gets the same instance.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Holds the shared composable lambda instances used by the main activity's UI.
 */
object `ComposableSingletons$MainActivityKt` {
    /**
     * Calling this field, for example appTitle(composer, 0), starts a restart group under the
     * given key and then calls AppTitle with the Composer and a changed bitmask built from the Int
     * it received. The object holds only this wrapper; what is drawn lives in the referenced
     * function.
     */
    internal val appTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1845692941, false, ::AppTitle)

    /**
     * Where a field keeps a number, it does not line up with the number of its function: for
     * example, lambda_23 points at MainActivityLambda16. Find a lambda's body through its function
     * reference, never by matching the numeric suffixes.
     */
    internal val testDialogTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-193976108, false, ::TestDialogTitle)

    /**
     * The first argument of composableLambdaInstance is the group key the runtime opens around the
     * block. A new field should use a key that does not already appear in this object, so that two
     * of these lambdas never open groups under the same key.
     */
    internal val testDialogSendText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1071157374, false, ::TestDialogSendText)

    /**
     * The second argument, tracked, is false here, as in the other fields of this object, so the
     * lambda does not record the scopes that call it. That record only matters when the wrapped
     * block is replaced later, and nothing in this object swaps a block after creation.
     */
    internal val testDialogCancelText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1571375363,
            false,
            ::TestDialogCancelText
        )

    /**
     * A leading LazyItemScope means this body is written as the content of a lazy list item. It
     * can only be called where an item scope is available to pass as the first argument, such as
     * the content given to a lazy list's item call.
     */
    internal val homeHeader: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1597327203,
            false,
            ::HomeHeader
        )

    /**
     * The leading parameter here is a plain Boolean rather than a scope. A call such as
     * forwardingStateLine(true, composer, 0) hands true to ForwardingStateLine as its first
     * argument, followed by the Composer and the adjusted changed bits.
     */
    internal val forwardingStateLine: Function3<Boolean, Composer, Int, Any?> =
        composableLambdaInstance(1545885973, false, ::ForwardingStateLine)

    /**
     * Fields whose function takes no value of its own, like this one, fit slots typed as a
     * composable function with no parameters. At runtime Compose gives such a lambda the Composer
     * and the changed Int as its only parameters, which is exactly the Function2 shape declared
     * here.
     */
    internal val pasteDialogTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1424049205,
            false,
            ::PasteDialogTitle
        )

    internal val pasteImportText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1106517771,
            false,
            ::PasteImportText
        )

    internal val permissionStatusTitle: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            2031514266,
            false,
            ::PermissionStatusTitle
        )

    internal val keywordHeader: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -158867508,
            false,
            ::KeywordHeader
        )

    /**
     * ColumnScope is a receiver type, so this block may use column-only modifiers such as weight.
     * Only a layout that provides a ColumnScope receiver can invoke it.
     */
    internal val bootTipText: Function3<ColumnScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1185626526,
            false,
            ::BootTipText
        )

    internal val ruleListTitle: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -897993104,
            false,
            ::RuleListTitle
        )

    internal val emptyRuleList: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1382938353,
            false,
            ::EmptyRuleList
        )

    internal val channelHeader: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            175885736,
            false,
            ::ChannelHeader
        )

    internal val channelListTitle: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1458505898,
            false,
            ::ChannelListTitle
        )

    internal val emptyChannelList: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1946533599,
            false,
            ::EmptyChannelList
        )

    internal val settingsHeader: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1983301429,
            false,
            ::SettingsHeader
        )

    internal val batteryReminderTitle: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -232137879,
            false,
            ::BatteryReminderTitle
        )

    internal val testAndBackupTitle: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1050482283,
            false,
            ::TestAndBackupTitle
        )

    /**
     * RowScope lambdas fit content slots whose lambda runs with a row receiver, such as a Material
     * button's content. The referenced function receives that scope as its first argument.
     */
    internal val showPrivacyPolicyText: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(1575277814, false, ::ShowPrivacyPolicyText)

    internal val pasteFieldLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -662500140,
            false,
            ::PasteFieldLabel
        )

    internal val revokePrivacyConsentText: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(-1214704624, false, ::RevokePrivacyConsentText)

    /**
     * A leading PaddingValues matches content lambdas that receive padding computed by their
     * container, for example the content of a Material Scaffold. The referenced function itself
     * decides whether to apply those values.
     */
    internal val lambda_23: Function3<PaddingValues, Composer, Int, Any?> =
        composableLambdaInstance(
            715181198,
            false,
            ::MainActivityLambda16
        )

    internal val lambda_24: Function3<PaddingValues, Composer, Int, Any?> =
        composableLambdaInstance(
            -1093191376,
            false,
            ::MainActivityLambda17
        )

    internal val lambda_25: Function3<PaddingValues, Composer, Int, Any?> =
        composableLambdaInstance(
            981503150,
            false,
            ::MainActivityLambda18
        )

    internal val lambda_26: Function3<PaddingValues, Composer, Int, Any?> =
        composableLambdaInstance(
            2099021327,
            false,
            ::MainActivityLambda19
        )

    internal val lambda_27: Function3<PaddingValues, Composer, Int, Any?> =
        composableLambdaInstance(
            1936586684,
            false,
            ::MainActivityLambda20
        )

    /**
     * Changing the text or layout shown by one of these functions needs no change here, as long as
     * the function keeps the same parameter list that this field's type declares.
     */
    internal val policyOverview: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1742189835, false, ::PolicyOverview)

    internal val policyPrinciples: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1571877950,
            false,
            ::PolicyPrinciples
        )

    internal val policyDataUse: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1007490755, false, ::PolicyDataUse)

    internal val policyPermissions: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -708107836,
            false,
            ::PolicyPermissions
        )

    internal val policyStorage: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1871260869,
            false,
            ::PolicyStorage
        )

    internal val policyRights: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            155662278,
            false,
            ::PolicyRights
        )

    internal val policyThirdParty: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1559936313,
            false,
            ::PolicyThirdParty
        )

    internal val policyUpdates: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1019432392,
            false,
            ::PolicyUpdates
        )

    internal val policyContact: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -696166199,
            false,
            ::PolicyContact
        )

    /**
     * This field has the same Function2 shape as the fields just before it. The wrapper adds only
     * the restart group around PolicyBody, so recomposition of that function is scoped to this
     * group.
     */
    internal val policyBody: Function2<Composer, Int, Any?> =
        composableLambdaInstance(187554436, false, ::PolicyBody)

    internal val logHeader: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1670660225,
            false,
            ::LogHeader
        )

    internal val emptyLog: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1074713644,
            false,
            ::EmptyLog
        )

    /**
     * Every field in the object is initialized together, the first time any member of the object
     * is read. The first access therefore pays for creating all of these lambdas at once, and
     * later reads only return the stored instances.
     */
    internal val lambda_40: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            234867502,
            false,
            ::MainActivityLambda35
        )

    internal val channelSaveText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1110044622,
            false,
            ::ChannelSaveText
        )

    internal val cancelText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -653783525,
            false,
            ::CancelText
        )

    internal val lambda_43: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            169849707,
            false,
            ::MainActivityLambda38
        )

    internal val channelNameLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1276076867,
            false,
            ::ChannelNameLabel
        )

    internal val channelTargetLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1529012346,
            false,
            ::ChannelTargetLabel
        )

    internal val editRuleTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1196922727,
            false,
            ::EditRuleTitle
        )

    internal val keywordLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1235402448,
            false,
            ::KeywordLabel
        )

    internal val ruleSaveText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-348079084, false, ::RuleSaveText)

    /**
     * The leading TextFieldValue is supplied by whoever invokes this lambda. The referenced
     * function therefore gets the current value on each call instead of reading it from captured
     * state.
     */
    internal val lambda_49: Function3<TextFieldValue, Composer, Int, Any?> =
        composableLambdaInstance(
            -1061543830,
            false,
            ::MainActivityLambda44
        )

    internal val lambda_50: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            2039654601,
            false,
            ::MainActivityLambda46
        )

    /**
     * composableLambdaInstance accepts the block as an untyped value, so a mismatch between the
     * declared Function type and the referenced function still compiles. The runtime casts the
     * block to the declared arity when it is invoked, so a function whose parameters change must
     * have its field type changed to match, or the call fails with a cast error.
     */
    internal val homeTabIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-506489000, false, ::HomeTabIcon)

    internal val keywordTabIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(878653715, false, ::KeywordTabIcon)

    internal val channelTabIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -951556222,
            false,
            ::ChannelTabIcon
        )

    internal val settingsTabIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1065071217,
            false,
            ::SettingsTabIcon
        )

    internal val logTabIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(71530038, false, ::LogTabIcon)

    internal val homeTabLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -892364993,
            false,
            ::HomeTabLabel
        )

    internal val keywordTabLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            905085470,
            false,
            ::KeywordTabLabel
        )

    internal val channelTabLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1592431363,
            false,
            ::ChannelTabLabel
        )

    internal val lambda_59: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -884206448,
            false,
            ::MainActivityLambda55
        )

    internal val lambda_60: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            626099486,
            false,
            ::MainActivityLambda57
        )

    internal val lambda_61: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1484494145,
            false,
            ::MainActivityLambda58
        )

    internal val lambda_62: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1731502350,
            false,
            ::MainActivityLambda59
        )

    internal val settingsTabLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1447283923, false, ::SettingsTabLabel)

    internal val logTabLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            40491409,
            false,
            ::LogTabLabel
        )

    internal val channelFieldLabel: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            915601769,
            false,
            ::ChannelFieldLabel
        )

    internal val channelFieldIcon: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1168880857,
            false,
            ::ChannelFieldIcon
        )

    internal val noChannelItem: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1693094357,
            false,
            ::NoChannelItem
        )

    /**
     * This field follows the same TextFieldValue shape as lambda_49. Invoked as lambda_68(value,
     * composer, 0), it runs MainActivityLambda65 with that value inside its own keyed group.
     */
    internal val lambda_68: Function3<TextFieldValue, Composer, Int, Any?> =
        composableLambdaInstance(
            -131439319,
            false,
            ::MainActivityLambda65
        )

    /**
     * Because these are object-level vals, a caller gets the identical instance on every
     * recomposition. A composable that compares its lambda parameters can then see them as
     * unchanged and skip work.
     */
    internal val permissionDialogTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1468205419, false, ::PermissionDialogTitle)

    internal val permissionDialogText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1996247149, false, ::PermissionDialogText)

    internal val permissionDialogGrantText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2137774997, false, ::PermissionDialogGrantText)

    internal val permissionDialogCancelText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-493060713, false, ::PermissionDialogCancelText)

    internal val bootTipTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1775067604, false, ::BootTipTitle)

    internal val bootTipSettingsText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1877938090, false, ::BootTipSettingsText)

    /**
     * For LazyItemScope fields, the item scope is the first argument. Invoked as lambda_75(scope,
     * composer, 0), the runtime opens this field's group and runs MainActivityLambda73 with that
     * scope and the changed bits.
     */
    internal val lambda_75: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1851678995,
            false,
            ::MainActivityLambda73
        )

    internal val lambda_76: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1516148779,
            false,
            ::MainActivityLambda74
        )

    internal val lambda_77: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1573445629,
            false,
            ::MainActivityLambda75
        )

    internal val lambda_78: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            692445990,
            false,
            ::MainActivityLambda76
        )

    internal val lambda_79: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -858523259,
            false,
            ::MainActivityLambda77
        )

    internal val lambda_80: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            538410043,
            false,
            ::MainActivityLambda79
        )

    internal val lambda_81: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1834969849,
            false,
            ::MainActivityLambda80
        )

    /**
     * Like the other Function2 fields, this one takes no value from its caller apart from the
     * Composer and the changed Int. Anything BootTipDismissText shows has to come from inside that
     * function.
     */
    internal val bootTipDismissText: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1740876630, false, ::BootTipDismissText)

    internal val lambda_83: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1848200809,
            false,
            ::MainActivityLambda82
        )

    /**
     * A new field follows the same pattern as the rest. Choose the function type whose arity and
     * leading parameter match the referenced function, pass a key not used elsewhere here together
     * with false, and reference a top-level composable function that captures nothing, so the
     * single instance can be shared.
     */
    internal val editChannelTitle: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1656538194, false, ::EditChannelTitle)
}
