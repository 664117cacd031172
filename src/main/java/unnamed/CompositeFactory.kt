/*
 * One stateless class implements three unrelated callback interfaces: it lists a SQLite database's
 * attached databases, rebuilds a rating object from a Bundle, and creates chunk extractors for
 * progressive media. The companion exposes three separate instances, each named after one of these
 * roles, and since the class holds no fields they behave identically. A static helper also
 * null-checks a byte array and tests whether a string starts with bytes decoded in a given
 * charset.
 */
package unnamed

import android.os.Bundle
import android.util.Pair

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.MimeTypes

import java.nio.charset.Charset

import kotlin.jvm.internal.Intrinsics

class CompositeFactory : Function<
        SupportSQLiteDatabase, List<Pair<String, String>>?>, Bundleable.Creator<Bundleable>,
    ChunkExtractor.Factory {
    /**
     * Passes attachedDbs through unchanged, so a null from the database becomes a null result.
     */
    override fun apply(database: SupportSQLiteDatabase): List<Pair<String, String>>? {
        return database.attachedDbs
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The rating type is stored under the key "0" (radix 36).
        val ratingType = bundle.getInt(Integer.toString(0, 36), -1)
        // A missing key yields -1, which falls to the else branch and throws; for example, type 2
        // hands the whole bundle to StarRating's creator.
        val rating =
            when (ratingType) {
                0 -> HeartRating.CREATOR.fromBundle(bundle)
                1 -> PercentageRating.CREATOR.fromBundle(bundle)
                2 -> StarRating.CREATOR.fromBundle(bundle)
                3 -> ThumbRating.CREATOR.fromBundle(bundle)
                else ->
                    throw IllegalArgumentException(
                        "Encountered unknown rating type: $ratingType"
                    )
            }
        return rating
    }

    override fun createProgressiveMediaExtractor(
        type: Int,
        primaryTrackFormat: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        playerEmsgTrackOutput: TrackOutput?
    ): ChunkExtractor? {
        // Text container MIME types get no extractor, only a logged warning and a null result; any
        // other format gets a MediaParserChunkExtractor built from type, format and caption
        // formats.
        val extractor: MediaParserChunkExtractor?
        if (!MimeTypes.isText(primaryTrackFormat.containerMimeType)) {
            extractor = MediaParserChunkExtractor(type, primaryTrackFormat, closedCaptionFormats)
        } else {
            Log.w("MediaPrsrChunkExtractor", "Ignoring an unsupported text track.")
            extractor = null
        }
        return extractor
    }

    /**
     * These are three distinct instances, although any one of them implements all three
     * interfaces.
     */
    companion object {
        @JvmField
        val ATTACHED_DBS = CompositeFactory()

        @JvmField
        val RATING_CREATOR = CompositeFactory()

        @JvmField
        val CHUNK_EXTRACTOR_FACTORY = CompositeFactory()

        @JvmStatic
        fun startsWithDecoded(
            checkedBytes: ByteArray?,
            expression: String?,
            prefixBytes: ByteArray,
            charset: Charset,
            text: String
        ): Boolean {
            // Throws if checkedBytes is null, using expression in the message, before any decoding
            // happens.
            Intrinsics.checkNotNullExpressionValue(checkedBytes, expression)
            // Decodes prefixBytes with the given charset and compares; for example, UTF-8 bytes
            // 0x61 0x62 decode to "ab", so text "abc" returns true.
            return text.startsWith(String(prefixBytes, charset))
        }
    }
}
