package unnamed

import android.os.Bundle

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.yandex.mobile.ads.impl.au
import com.yandex.mobile.ads.impl.b00
import com.yandex.mobile.ads.impl.bt
import com.yandex.mobile.ads.impl.bx
import com.yandex.mobile.ads.impl.c00
import com.yandex.mobile.ads.impl.cw0
import com.yandex.mobile.ads.impl.cy
import com.yandex.mobile.ads.impl.et
import com.yandex.mobile.ads.impl.fq
import com.yandex.mobile.ads.impl.fs
import com.yandex.mobile.ads.impl.gj0
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.jg
import com.yandex.mobile.ads.impl.js
import com.yandex.mobile.ads.impl.jz
import com.yandex.mobile.ads.impl.kq
import com.yandex.mobile.ads.impl.lq
import com.yandex.mobile.ads.impl.ls
import com.yandex.mobile.ads.impl.lz
import com.yandex.mobile.ads.impl.m10
import com.yandex.mobile.ads.impl.ny0
import com.yandex.mobile.ads.impl.pm
import com.yandex.mobile.ads.impl.qq
import com.yandex.mobile.ads.impl.rh1
import com.yandex.mobile.ads.impl.rs
import com.yandex.mobile.ads.impl.w50
import com.yandex.mobile.ads.impl.z50

// Shared implementation of several callbacks; kind selects which check runs.
class ValidatorSelector(private val kind: Int) : ListenerSet.Event<Any?>, Bundleable.Creator<Timeline.Period>,
    Id3Decoder.FramePredicate, OnSuccessListener<Any?>, rh1, gj0, z50, ny0 {
    /**
     * Missing keys fall back to defaults: window 0, duration C.TIME_UNSET, position 0, not a
     * placeholder, and AdPlaybackState.NONE. So an empty bundle still yields a usable period.
     */
    override fun fromBundle(bundle: Bundle): Timeline.Period {
        val windowIndex = bundle.getInt(Timeline.Period.a(0), 0)
        val durationUs = bundle.getLong(Timeline.Period.a(1), C.TIME_UNSET)
        val positionInWindowUs = bundle.getLong(Timeline.Period.a(2), 0)
        val isPlaceholder = bundle.getBoolean(Timeline.Period.a(3), false)
        val adPlaybackStateBundle = bundle.getBundle(Timeline.Period.a(4))
        val adPlaybackState =
            if (adPlaybackStateBundle != null) AdPlaybackState.CREATOR.fromBundle(
                adPlaybackStateBundle
            ) else AdPlaybackState.NONE
        val period = Timeline.Period()
        // Kotlin indexed assignment calls set with isPlaceholder as the last argument. Both ids
        // are null because the bundle carries none.
        period[null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState] =
            isPlaceholder
        return period
    }

    /**
     * Every kind sends each listener the same release timeout error, tagged ERROR_CODE_TIMEOUT.
     */
    override fun invoke(eventListener: Any?) {
        (eventListener as Player.EventListener).onPlayerError(
            ExoPlaybackException.createForUnexpected(
                ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE),
                PlaybackException.ERROR_CODE_TIMEOUT
            )
        )
    }

    /**
     * The cast throws ClassCastException for any result that is not AppSetIdInfo.
     */
    override fun onSuccess(result: Any?) {
        (result as AppSetIdInfo).scope
        result.id
    }

    /**
     * Kind picks both the check and the type the argument is cast to, so a mismatched argument
     * throws ClassCastException. Unlisted kinds, including 0 to 4, fall to qq.t and need an Int.
     */
    override fun a(`object`: Any?): Boolean {
        return when (kind) {
            5 -> au.o(`object` as String)
            6 -> b00.f0(`object` as Int)
            8 -> b00.k1.t(`object` as Int)
            10 -> bx.c(`object` as Double)
            11 -> c00.c(`object` as Int)
            13 -> cy.q0.c(`object` as Int)
            16 -> fs.q(`object` as Double)
            17 -> hy.n(`object` as Double)
            18 -> jg.d(`object` as String)
            19 -> js.F(`object` as Int)
            22 -> lq.k(`object` as Int)
            23 -> ls.s(`object` as String)
            25 -> m10.l(`object` as Int)
            27 -> pm.h(`object` as String)
            else -> qq.t(`object` as Int)
        }
    }

    /**
     * Any kind not listed here goes to rs.y.
     */
    override fun a(list: List<*>): Boolean {
        return when (kind) {
            7 -> b00.E(list)
            9 -> bt.M(list)
            14 -> et.x(list)
            15 -> fq.n(list)
            20 -> jz.z(list)
            21 -> kq.Q(list)
            24 -> lz.H(list)
            else -> rs.y(list)
        }
    }

    /**
     * Ignores kind and returns whatever cw0.b gives.
     */
    override fun a(): Array<w50?> {
        return cw0.b()
    }

    /**
     * Ignores kind and always hands the error to ny0.e.
     */
    override fun c(error: Exception) {
        ny0.e(error)
    }

    // Keeps COMM and MLLT frames; for ID3v2.2 the fourth id byte is not checked.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return ((id0 == 67
                && id1 == 79
                && id2 == 77
                && (id3 == 77 || majorVersion == 2))
                || (id0 == 77
                && id1 == 76
                && id2 == 76
                && (id3 == 84 || majorVersion == 2)))
    }

    /**
     * Instances hold no state except kind, so one shared instance for each value from 0 to 29
     * serves every caller.
     */
    companion object {
        @JvmField
        val KIND_0 = ValidatorSelector(0)

        @JvmField
        val KIND_1 = ValidatorSelector(1)

        @JvmField
        val KIND_2 = ValidatorSelector(2)

        @JvmField
        val KIND_3 = ValidatorSelector(3)

        @JvmField
        val KIND_4 = ValidatorSelector(4)

        @JvmField
        val KIND_5 = ValidatorSelector(5)

        @JvmField
        val KIND_6 = ValidatorSelector(6)

        @JvmField
        val KIND_7 = ValidatorSelector(7)

        @JvmField
        val KIND_8 = ValidatorSelector(8)

        @JvmField
        val KIND_9 = ValidatorSelector(9)

        @JvmField
        val KIND_10 = ValidatorSelector(10)

        @JvmField
        val KIND_11 = ValidatorSelector(11)

        @JvmField
        val KIND_12 = ValidatorSelector(12)

        @JvmField
        val KIND_13 = ValidatorSelector(13)

        @JvmField
        val KIND_14 = ValidatorSelector(14)

        @JvmField
        val KIND_15 = ValidatorSelector(15)

        @JvmField
        val KIND_16 = ValidatorSelector(16)

        @JvmField
        val KIND_17 = ValidatorSelector(17)

        @JvmField
        val KIND_18 = ValidatorSelector(18)

        @JvmField
        val KIND_19 = ValidatorSelector(19)

        @JvmField
        val KIND_20 = ValidatorSelector(20)

        @JvmField
        val KIND_21 = ValidatorSelector(21)

        @JvmField
        val KIND_22 = ValidatorSelector(22)

        @JvmField
        val KIND_23 = ValidatorSelector(23)

        @JvmField
        val KIND_24 = ValidatorSelector(24)

        @JvmField
        val KIND_25 = ValidatorSelector(25)

        @JvmField
        val KIND_26 = ValidatorSelector(26)

        @JvmField
        val KIND_27 = ValidatorSelector(27)

        @JvmField
        val KIND_28 = ValidatorSelector(28)

        @JvmField
        val KIND_29 = ValidatorSelector(29)
    }
}
