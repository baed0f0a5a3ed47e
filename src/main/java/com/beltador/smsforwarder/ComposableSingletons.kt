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
     * Each field is built once, when this object is first accessed, and is then shared. Every call
     * site therefore passes the same lambda instance, so composition can treat the argument as
     * unchanged rather than as a new value on each pass. The first argument is the group key the
     * Compose runtime uses to identify the lambda's content. Keys must stay distinct from one
     * another and fixed, because a changed key makes the content look like a different group. The
     * false flag marks the lambda as untracked, so the runtime does not wrap it for recomposition
     * on captured changes. Function2 over Composer and Int is the plain composable shape with no
     * receiver; the Int carries the runtime's change flags.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1845692941, false, ::MainActivityLambda1)

    /**
     * Field numbers and the numbers of the referenced functions do not line up. For example,
     * lambda_2 points at MainActivityLambda12 and lambda_3 at MainActivityLambda23. Find a
     * lambda's body through its function reference, never by matching the numeric suffixes.
     */
    internal val lambda_2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-193976108, false, ::MainActivityLambda12)

    internal val lambda_3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1071157374, false, ::MainActivityLambda23)

    internal val lambda_4: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1571375363,
            false,
            ::MainActivityLambda34
        )

    /**
     * The LazyItemScope receiver ties this shape to content run inside a lazy list item. The
     * referenced function must take that receiver first, then Composer and Int, or the reference
     * will not fit the declared Function3 type.
     */
    internal val lambda_5: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1597327203,
            false,
            ::MainActivityLambda45
        )

    /**
     * The Boolean is handed in by the caller each time the content runs. The body gets the current
     * value as a parameter instead of capturing it, which is what lets one shared instance serve
     * every call.
     */
    internal val lambda_6: Function3<Boolean, Composer, Int, Any?> =
        composableLambdaInstance(1545885973, false, ::MainActivityLambda56)

    internal val lambda_7: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1424049205,
            false,
            ::MainActivityLambda67
        )

    internal val lambda_8: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1106517771,
            false,
            ::MainActivityLambda78
        )

    internal val lambda_9: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            2031514266,
            false,
            ::MainActivityLambda84
        )

    internal val lambda_10: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -158867508,
            false,
            ::MainActivityLambda2
        )

    internal val lambda_11: Function3<ColumnScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1185626526,
            false,
            ::MainActivityLambda3
        )

    internal val lambda_12: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -897993104,
            false,
            ::MainActivityLambda4
        )

    internal val lambda_13: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1382938353,
            false,
            ::MainActivityLambda5
        )

    internal val lambda_14: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            175885736,
            false,
            ::MainActivityLambda6
        )

    internal val lambda_15: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1458505898,
            false,
            ::MainActivityLambda7
        )

    internal val lambda_16: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1946533599,
            false,
            ::MainActivityLambda8
        )

    internal val lambda_17: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1983301429,
            false,
            ::MainActivityLambda9
        )

    internal val lambda_18: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -232137879,
            false,
            ::MainActivityLambda10
        )

    internal val lambda_19: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1050482283,
            false,
            ::MainActivityLambda11
        )

    /**
     * With a RowScope receiver, the body runs as children of a row. Anything row-specific inside
     * it relies on being invoked with that scope, so this instance cannot be passed where a
     * receiverless composable is expected.
     */
    internal val lambda_20: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(1575277814, false, ::MainActivityLambda13)

    internal val lambda_21: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -662500140,
            false,
            ::MainActivityLambda14
        )

    internal val lambda_22: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(-1214704624, false, ::MainActivityLambda15)

    /**
     * The PaddingValues arrive from the caller on every invocation. Nothing in this object applies
     * them, so any inset handling belongs to the referenced function.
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

    internal val lambda_28: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1742189835, false, ::MainActivityLambda21)

    internal val lambda_29: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1571877950,
            false,
            ::MainActivityLambda22
        )

    internal val lambda_30: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1007490755, false, ::MainActivityLambda24)

    internal val lambda_31: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -708107836,
            false,
            ::MainActivityLambda25
        )

    internal val lambda_32: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1871260869,
            false,
            ::MainActivityLambda26
        )

    internal val lambda_33: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            155662278,
            false,
            ::MainActivityLambda27
        )

    internal val lambda_34: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1559936313,
            false,
            ::MainActivityLambda28
        )

    internal val lambda_35: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1019432392,
            false,
            ::MainActivityLambda29
        )

    internal val lambda_36: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -696166199,
            false,
            ::MainActivityLambda30
        )

    internal val lambda_37: Function2<Composer, Int, Any?> =
        composableLambdaInstance(187554436, false, ::MainActivityLambda31)

    internal val lambda_38: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1670660225,
            false,
            ::MainActivityLambda32
        )

    internal val lambda_39: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1074713644,
            false,
            ::MainActivityLambda33
        )

    internal val lambda_40: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            234867502,
            false,
            ::MainActivityLambda35
        )

    internal val lambda_41: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1110044622,
            false,
            ::MainActivityLambda36
        )

    internal val lambda_42: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -653783525,
            false,
            ::MainActivityLambda37
        )

    internal val lambda_43: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            169849707,
            false,
            ::MainActivityLambda38
        )

    internal val lambda_44: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1276076867,
            false,
            ::MainActivityLambda39
        )

    internal val lambda_45: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1529012346,
            false,
            ::MainActivityLambda40
        )

    internal val lambda_46: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1196922727,
            false,
            ::MainActivityLambda41
        )

    internal val lambda_47: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1235402448,
            false,
            ::MainActivityLambda42
        )

    internal val lambda_48: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-348079084, false, ::MainActivityLambda43)

    /**
     * The current TextFieldValue is passed in as a parameter rather than captured. Because of
     * that, a single shared instance can render whatever value the caller supplies on each pass.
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

    internal val lambda_51: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-506489000, false, ::MainActivityLambda47)

    internal val lambda_52: Function2<Composer, Int, Any?> =
        composableLambdaInstance(878653715, false, ::MainActivityLambda48)

    internal val lambda_53: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -951556222,
            false,
            ::MainActivityLambda49
        )

    internal val lambda_54: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1065071217,
            false,
            ::MainActivityLambda50
        )

    internal val lambda_55: Function2<Composer, Int, Any?> =
        composableLambdaInstance(71530038, false, ::MainActivityLambda51)

    internal val lambda_56: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -892364993,
            false,
            ::MainActivityLambda52
        )

    internal val lambda_57: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            905085470,
            false,
            ::MainActivityLambda53
        )

    internal val lambda_58: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1592431363,
            false,
            ::MainActivityLambda54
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

    internal val lambda_63: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1447283923, false, ::MainActivityLambda60)

    internal val lambda_64: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            40491409,
            false,
            ::MainActivityLambda61
        )

    internal val lambda_65: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            915601769,
            false,
            ::MainActivityLambda62
        )

    internal val lambda_66: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1168880857,
            false,
            ::MainActivityLambda63
        )

    internal val lambda_67: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1693094357,
            false,
            ::MainActivityLambda64
        )

    /**
     * This has the same TextFieldValue shape as lambda_49 but a separate key and body. The two are
     * distinct groups and are not interchangeable, even though their types match.
     */
    internal val lambda_68: Function3<TextFieldValue, Composer, Int, Any?> =
        composableLambdaInstance(
            -131439319,
            false,
            ::MainActivityLambda65
        )

    internal val lambda_69: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1468205419, false, ::MainActivityLambda66)

    internal val lambda_70: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1996247149, false, ::MainActivityLambda68)

    internal val lambda_71: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2137774997, false, ::MainActivityLambda69)

    internal val lambda_72: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-493060713, false, ::MainActivityLambda70)

    internal val lambda_73: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1775067604, false, ::MainActivityLambda71)

    internal val lambda_74: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1877938090, false, ::MainActivityLambda72)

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

    internal val lambda_82: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1740876630, false, ::MainActivityLambda81)

    internal val lambda_83: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1848200809,
            false,
            ::MainActivityLambda82
        )

    /**
     * A new entry needs a key that no field above already uses. Reusing one would give two
     * different bodies the same group identity. The referenced function must also match the
     * declared Function2 or Function3 shape exactly, receiver or parameter first, then Composer
     * and Int.
     */
    internal val lambda_84: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1656538194, false, ::MainActivityLambda83)
}
