/*
 * Gathers unrelated top-level helpers into one file facade: path keyframe builders, a font-table
 * reader that finds 'Emji'/'emji' metadata, a path-string scaler, walks over modifier-node trees,
 * Parcel field writers, and composables for a popup menu, app search results and a contacts
 * permission prompt. Every write*Field function writes its payload between beginObjectHeader and
 * finishObjectHeader, which back-fills the payload's byte length once it is known. The node walks
 * share one loop: climb layout nodes with s(), scan each one's node chain for flag bit 0x40000,
 * and expand A0.p_2 nodes into their children. SearchBar and PermissionList collect view-model
 * state and push each new query through a LaunchedEffect keyed on the text.
 */
@file:JvmName("ComposeUtilsKt")
@file:JvmMultifileClass

package app.compose.search

import ShortcutIconModel
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import c0.c_2 as Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.frame.FramePlaceholder
import app.compose.permission.DismissButtonLabel
import app.contacts.search.SearchContactsItem as PermissionEntry
import app.compose.permission.PermissionItemContent
import app.contacts.search.PermissionStatus
import app.contacts.search.event.DismissPermission
import app.contacts.search.event.SearchEvent as PermissionUiEvent
import app.contacts.search.SearchContactsViewModel as PermissionViewModel
import app.compose.popup.ActionItem
import app.compose.popup.ArrowPosition
import app.compose.popup.PopupItem
import app.compose.popup.PopupState
import app.compose.popup.PopupUiEvent
import app.compose.popup.ShortcutItem
import app.compose.preview.PlaceholderKind
import app.compose.preview.PreviewModel
import app.compose.preview.PreviewType
import app.core.flow.CallbackRouter
import app.gallery.ui.LambdaDispatcher
import app.gallery.ui.LambdaRunner
import app.search2.EventRunnable
import app.search2.SearchAppItem.App as AppResult
import app.search2.SearchAppsViewModel as ResultsViewModel
import app.search2.TextUpdateContinuation
import app.contacts.search.QueryUpdateContinuation
import app.theme.AppTheme
import app.theme.AppTypography
import components.HorizontalSpacer as HorizontalSpace
import components.VerticalSpacer as VerticalSpace
import app.compose.ui.button.PrimaryButton
import app.compose.ui.section.SectionList
import app.compose.ui.shadowed
import com.yahoo.mobile.client.share.logging.Log
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern

/**
 * Shared top-level nullable thread reference, null until something assigns it, so any reader must
 * handle null.
 */
var backgroundThread: Thread? = null

/**
 * Builds keyframes with J2.q_2.a, then gives each start/end pair one common position array so both
 * sides have equal lengths. Pairs with a null side, or whose a arrays already match in length, are
 * kept as built. Example: start positions [0, 0.5, 1] and end positions [0, 1] differ in length,
 * so each side is rebuilt through its own a(...) with [0, 0.5, 1]. The list is wrapped in G2.a_2
 * with 1; the sibling builders use 0, 2 and 3.
 */
fun buildMorphedPaths(start: K2.d_2, stop: z2.a_2, progress: Int): G2.a_2 {
    val parser = J2.l_2()
    // progress reaches J2.q_2.a only through this field of the J2.l_2 passed as its fourth
    // argument, so it must be set before the call.
    parser.d = progress
    val pathData = J2.q_2.a(start, stop, 1f, parser, false)

    for (i in pathData.indices) {
        var keyframe: M2.a_2 = pathData[i]
        // The casts are nullable, so a missing side skips the merge; a non-null side of another
        // type would throw ClassCastException instead.
        val startFlubs = keyframe.b as H2.c_2?
        val endFlubs = keyframe.c as H2.c_2?
        if (startFlubs != null && endFlubs != null) {
            val startPositions = startFlubs.a
            val endPositions = endFlubs.a
            // Only a length mismatch triggers the merge; equal-length arrays holding different
            // values are left alone.
            if (startPositions.size != endPositions.size) {
                // Merge both position arrays into one sorted array without duplicates
                val union = FloatArray(startPositions.size + endPositions.size)
                System.arraycopy(startPositions, 0, union, 0, startPositions.size)
                System.arraycopy(endPositions, 0, union, startPositions.size, endPositions.size)
                union.sort()
                // NaN never equals anything, so the first sorted value is always kept, and
                // adjacent equal values collapse. Example: [0, 0.5, 1] plus [0, 1] sorts to [0, 0,
                // 0.5, 1, 1] and compacts in place to [0, 0.5, 1] with distinctSize 3.
                var last = Float.NaN
                var distinctSize = 0
                for (value in union) {
                    if (value != last) {
                        union[distinctSize++] = value
                        last = value
                    }
                }
                // Only the first distinctSize slots hold compacted values; the tail still holds
                // leftovers from the sort.
                val unionCopy = union.copyOfRange(0, distinctSize)
                keyframe = M2.a_2(startFlubs.a(unionCopy), endFlubs.a(unionCopy))
            }
        }
        // Writes back into the list returned by J2.q_2.a, so that list must be mutable; unchanged
        // keyframes are stored again as they were.
        pathData[i] = keyframe
    }
    return G2.a_2(1, pathData)
}

/**
 * Same call as createPrimaryPaths except J2.f_2.r as the fourth argument and the tag 2; the float
 * argument stays 1f and the last flag false.
 */
fun createSecondaryPaths(fixed: K2.d_2, flubby: z2.a_2): G2.a_2 = G2.a_2(2, J2.q_2.a(
    fixed,
    flubby,
    1f,
    J2.f_2.r,
    false
))

/**
 * Unlike the primary and secondary builders, this passes L2.e_2.c() as the float argument and true
 * as the last flag, and tags the result 3.
 */
fun createTertiaryPaths(fixed: K2.d_2, flubby: z2.a_2): G2.a_2 = G2.a_2(3, J2.q_2.a(
    fixed,
    flubby,
    L2.e_2.c(),
    J2.f_2.t,
    true
))

/**
 * Walks the big-endian table directory of an OpenType/TrueType font to its 'meta' table, scans
 * that table's data maps for an 'Emji' or 'emji' entry, and returns an A1.b_2 pointing into that
 * entry's little-endian payload. A missing table or entry ends in IOException.
 */
@Throws(IOException::class)
fun readFontMetadata(buffer: MappedByteBuffer): A1.b_2 {
    // A duplicate shares content but has its own position and byte order, so the caller's buffer
    // is not moved; the returned metadata keeps this duplicate.
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    // Skip the font version
    (data as Buffer).position(data.position() + 4)
    // Masked as unsigned 16-bit so 0xFFFF reads as 65535, not -1; any count over 100 is rejected
    // before a record is read.
    val numTables = data.short.toInt() and 0xffff
    if (numTables > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip searchRange, entrySelector and rangeShift
    (data as Buffer).position(data.position() + 6)

    var metaOffset = -1L
    // Each table record is 16 bytes: tag, skipped checksum, offset, skipped length. The loop stops
    // at the first match, and metaOffset stays -1 when no record matches.
    for (i in 0 until numTables) {
        val tag = data.int
        (data as Buffer).position(data.position() + 4)
        // Masking keeps offsets of 0x80000000 and above positive.
        val offset = data.int.toLong() and 0xffffffffL
        (data as Buffer).position(data.position() + 4)
        // 'meta' table
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
    }

    // Data-map offsets are relative to the meta table, so the lookup below adds metaOffset to each
    // dataOffset.
    if (metaOffset != -1L) {
        (data as Buffer).position(data.position() + (metaOffset - data.position()).toInt())
        // Skip the meta table header fields before the entry count
        (data as Buffer).position(data.position() + 12)
        // Unsigned count compared as a Long, so a count above Int.MAX_VALUE does not turn
        // negative.
        val numEntries = data.int.toLong() and 0xffffffffL
        var entry = 0L
        while (entry < numEntries) {
            val tag = data.int
            val dataOffset = data.int.toLong() and 0xffffffffL
            // Reads and drops the entry length; the read is still needed to advance to the next
            // three-int record.
            data.int
            // 'Emji' or 'emji' entry
            if (tag == 1164798569 || tag == 1701669481) {
                (data as Buffer).position((dataOffset + metaOffset).toInt())
                // The payload position used just above is absolute: metaOffset plus the entry's
                // dataOffset.
                val metadata = A1.b_2()
                // The payload is read little-endian, unlike the directory; since data is a
                // duplicate, the caller's buffer keeps its order.
                data.order(ByteOrder.LITTLE_ENDIAN)
                // Offsets are relative ints: rootOffset is the position plus the int stored there,
                // e is rootOffset minus the int at rootOffset, i is the short at e. Example:
                // position 1000 holding 12 gives rootOffset 1012; if 1012 holds 8, e is 1004 and i
                // is read at 1004.
                val rootOffset = data.position() + data.getInt(data.position())
                metadata.r = data
                metadata.d = rootOffset
                metadata.e = rootOffset - data.getInt(rootOffset)
                metadata.i = data.getShort(metadata.e)
                return metadata
            }
            entry++
        }
    }
    // Reached when no 'meta' table exists or none of its entries carries either tag.
    throw IOException("Cannot read metadata.")
}

/**
 * Starts at offset 0 and is restored through ScrollState.Saver, so the scroll position survives
 * recreation such as a configuration change.
 */
@Composable
fun rememberSavedScrollState(): ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

/**
 * Scales every unsigned number in a path string, alternating xScaleFactor and yScaleFactor by the
 * count of numbers seen so far. Example with x 2 and y 3: "M10,20 L30.5,4" becomes "M20.0,60.0
 * L61.0,12.0". A leading minus sign lies outside the match, so it stays in place and only the
 * magnitude is scaled.
 */
fun scalePathData(
    pathData: String,
    xScaleFactor: Float,
    yScaleFactor: Float
): String {
    var matches = 0
    // Matches digits with an optional dot and fraction, such as 10, 30.5 or 7.; signs and
    // exponents are never part of a match.
    val pattern = Pattern.compile("[0-9]+[.]?([0-9]+)?")
    val matcher = pattern.matcher(pathData)
    val sb = StringBuffer()
    while (matcher.find()) {
        val extractedNumber = matcher.group().toFloat()
        // Parity depends on match count alone: the first, third and fifth numbers get xScaleFactor
        // and the others yScaleFactor, whatever path command they belong to.
        val scaledNumber =
            if (matches % 2 == 0) extractedNumber * xScaleFactor else extractedNumber * yScaleFactor
        // Float.toString output has no '$' or '\', so appendReplacement inserts it literally;
        // values print with a decimal part, such as 20.0.
        matcher.appendReplacement(sb, scaledNumber.toString())
        matches++
    }
    // Copies the text after the last number, such as a trailing Z, which would otherwise be lost.
    matcher.appendTail(sb)
    return sb.toString()
}

// Asks the nearest bring-into-view parent to show the given rect of this node
suspend fun bringIntoViewIfAttached(node: A0.n_2, rect: i0.c_2?) {
    // Returns without action unless d.A is set, the same check the ancestor walks use before
    // starting.
    if (!(node as c0.n_2).d.A) return
    val coordinates = A0.o.e(node)
    val parent: E.a_2? = if (!node.d.A) {
        null
    } else {
        (node.findNodeByKey(E.i.D) as E.a_2?) ?: E.j_2(node)
    }
    if (parent == null) return
    // Hands the parent the node's coordinates plus an A0.Q_2 holding 7, the possibly null rect and
    // the same coordinates.
    parent.E(coordinates, A0.Q_2(7, rect, coordinates))
}

/**
 * Sizes 0 and 1 avoid copying; larger lists are copied into an ArrayList before wrapping, so later
 * changes to the receiver never show through, and no case keeps a reference to it.
 */
fun <T> List<T>.toUnmodifiableList(): List<T> {
    return when (this.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Same scheme as toUnmodifiableList; the LinkedHashMap copy keeps the receiver's iteration order
 * for two or more entries.
 */
fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

/**
 * Visits ancestor nodes from the nearest outward and calls block on each A0.E0_2 whose v() equals
 * the PointerHoverIcon string and which passes c0.a_2.a(this, node); block returning false stops
 * the walk. Within a layout node the chain is followed through s, then the walk moves to
 * layoutNode.s(). Only nodes with flag bit 0x40000 in i_2 are inspected, and a layout node whose
 * K.e.r_3 lacks that bit is skipped whole.
 */
fun u0.n_2.visitHoverIconAncestors(block: (A0.E0_2) -> Boolean) {
    val self = d
    if (!self.A) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    // Starts at self.s, not self, so the receiver itself is never passed to block.
    var next: c0.n_2? = self.s
    var layoutNode: A0.K_2? = A0.o.f(this)
    while (layoutNode != null) {
        if ((layoutNode.K.e.r_3 and 0x40000) != 0) {
            while (next != null) {
                if ((next.i_2 and 0x40000) != 0) {
                    var node: c0.n_2? = next
                    var mutableVector: S.d_2<c0.n_2>? = null
                    while (node != null) {
                        if (node is A0.E0_2) {
                            if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == node.v() &&
                                c0.a_2.a(this, node)
                            ) {
                                if (!block(node)) {
                                    return
                                }
                            }
                        } else if ((node.i_2 and 0x40000) != 0 && node is A0.p_2) {
                            // An A0.p_2 node is not matched itself; its C chain, linked by t_3, is
                            // scanned for children carrying bit 0x40000. One such child replaces
                            // node directly with no vector; with two or more, node and every
                            // flagged child are added to mutableVector, created once with room for
                            // 16.
                            var child = node.C
                            var count = 0
                            while (child != null) {
                                if ((child.i_2 and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = child
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = S.d_2(arrayOfNulls<c0.n_2>(16))
                                        }
                                        if (node != null) {
                                            mutableVector.b(node)
                                            node = null
                                        }
                                        mutableVector.b(child)
                                    }
                                }
                                child = child.t_3
                            }
                            // With exactly one flagged child the loop restarts on it; otherwise,
                            // zero children included, the next node comes from
                            // A0.o.b(mutableVector), which may receive a null vector.
                            if (count == 1) {
                                continue
                            }
                        }
                        node = A0.o.b(mutableVector)
                    }
                }
                next = next.s
            }
        }
        // Moves to layoutNode.s() and restarts at the head of its chain, K.d; a null layout node
        // ends the walk.
        layoutNode = layoutNode.s()
        next = layoutNode?.K?.d
    }
}

/**
 * Visits nodes below this one using backingStack instead of recursion. For each A0.E0_2 with the
 * same v() as this node that passes c0.a_2.a(this, current), function's answer decides whether to
 * go on, skip that branch or stop; every other node counts as ContinueTraversal. A0.p_2 nodes are
 * expanded as in visitHoverIconAncestors, and the start node must be attached.
 */
fun A0.E0_2.traverseSubtree(function: (A0.E0_2) -> A0.D0_2) {
    val startNode = (this as c0.n_2).d
    if (!startNode.A) {
        // An unattached start node passes the message to p2.g_2.G and then throws
        // NullPointerException.
        p2.g_2.G("visitSubtreeIf called on an unattached node")
        throw NullPointerException()
    }

    // Seeded with t_3 when present, otherwise through A0.o.a with the start node, the same call
    // that handles each branch at the end of a loop turn.
    val backingStack = S.d_2(arrayOfNulls<c0.n_2>(16))
    val firstChild = startNode.t_3
    if (firstChild == null) {
        A0.o.a(backingStack, startNode)
    } else {
        backingStack.b(firstChild)
    }

    stack@ while (backingStack.n()) {
        val branch = backingStack.p(backingStack.i - 1) as c0.n_2
        // A branch whose r_3 lacks bit 0x40000 is not scanned, but it still reaches the A0.o.a
        // call at the bottom.
        if ((branch.r_3 and 0x40000) != 0) {
            var node: c0.n_2? = branch
            while (node != null) {
                if ((node.i_2 and 0x40000) != 0) {
                    var mutableVector: S.d_2<c0.n_2>? = null
                    var current: c0.n_2? = node
                    while (current != null) {
                        if (current is A0.E0_2) {
                            val action = if (v() == current.v() && c0.a_2.a(this, current)) {
                                function(current)
                            } else {
                                A0.D0_2.ContinueTraversal
                            }
                            // CancelTraversal ends the whole call; SkipSubtreeAndContinueTraversal
                            // drops the current branch, skipping the A0.o.a call at the bottom,
                            // and resumes with the next backingStack entry.
                            if (action == A0.D0_2.CancelTraversal) {
                                return
                            }
                            if (action == A0.D0_2.SkipSubtreeAndContinueTraversal) {
                                continue@stack
                            }
                        } else if ((current.i_2 and 0x40000) != 0 && current is A0.p_2) {
                            var child = current.C
                            var count = 0
                            while (child != null) {
                                if ((child.i_2 and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = child
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = S.d_2(arrayOfNulls<c0.n_2>(16))
                                        }
                                        if (current != null) {
                                            mutableVector.b(current)
                                            current = null
                                        }
                                        mutableVector.b(child)
                                    }
                                }
                                child = child.t_3
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = A0.o.b(mutableVector)
                    }
                }
                // After the inner expansion, moves to the next node along t_3 within the same
                // branch.
                node = node.t_3
            }
        }
        A0.o.a(backingStack, branch)
    }
}

/**
 * Keeps verticalScroll's defaults: enabled, default fling behaviour, not reversed.
 */
fun Modifier.scrollVertically(state: ScrollState): Modifier = verticalScroll(state)

/**
 * A null bundle writes nothing, not even a header, so the field is absent; the other write*Field
 * functions treat null the same way.
 */
fun writeBundleField(parcel: Parcel, field: Int, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    // Framed by beginObjectHeader and finishObjectHeader, which back-fills the payload's byte
    // length.
    val start = beginObjectHeader(field, parcel)
    parcel.writeBundle(bundle)
    finishObjectHeader(start, parcel)
}

fun writeBinderField(parcel: Parcel, field: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginObjectHeader(field, parcel)
    parcel.writeStrongBinder(binder)
    finishObjectHeader(start, parcel)
}

fun writeParcelableField(
    parcel: Parcel,
    field: Int,
    obj: Parcelable?,
    parcelableFlags: Int
) {
    if (obj == null) {
        return
    }
    // parcelableFlags is handed to writeToParcel unchanged.
    val start = beginObjectHeader(field, parcel)
    obj.writeToParcel(parcel, parcelableFlags)
    finishObjectHeader(start, parcel)
}

fun writeStringField(
    parcel: Parcel,
    field: Int,
    string: String?
) {
    if (string == null) {
        return
    }
    // An empty string still gets a header and payload; only null is skipped.
    val start = beginObjectHeader(field, parcel)
    parcel.writeString(string)
    finishObjectHeader(start, parcel)
}

/**
 * Writes the element count, then per element either 0 for null or a length-prefixed payload.
 * Example: an item starting at 200 writes 1 there, its payload fills 204 to 236, then 200 is
 * overwritten with 32 and writing resumes at 236.
 */
fun writeParcelableArrayField(
    parcel: Parcel,
    field: Int,
    array: Array<out Parcelable?>?,
    parcelFlags: Int
) {
    if (array == null) {
        return
    }
    val headerStart = beginObjectHeader(field, parcel)
    val size = array.size
    parcel.writeInt(size)
    for (i in 0 until size) {
        val item = array[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            // Each item is prefixed with its written length
            val start = parcel.dataPosition()
            // Placeholder, overwritten with the payload length once writeToParcel returns.
            parcel.writeInt(1)
            val parcelableStart = parcel.dataPosition()
            item.writeToParcel(parcel, parcelFlags)
            val parcelableEnd = parcel.dataPosition()
            // Seeking back to patch and then to parcelableEnd restores the write position, so the
            // next element follows this payload.
            parcel.setDataPosition(start)
            parcel.writeInt(parcelableEnd - parcelableStart)
            parcel.setDataPosition(parcelableEnd)
        }
    }
    finishObjectHeader(headerStart, parcel)
}

/**
 * Same layout as writeParcelableArrayField, except every item is written with flags 0.
 */
fun writeParcelableListField(
    parcel: Parcel,
    field: Int,
    list: List<Parcelable?>?
) {
    if (list == null) {
        return
    }
    val headerStart = beginObjectHeader(field, parcel)
    val size = list.size
    parcel.writeInt(size)
    for (i in 0 until size) {
        val item = list[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            // Each item is prefixed with its written length
            val start = parcel.dataPosition()
            parcel.writeInt(1)
            val parcelableStart = parcel.dataPosition()
            item.writeToParcel(parcel, 0)
            val parcelableEnd = parcel.dataPosition()
            parcel.setDataPosition(start)
            parcel.writeInt(parcelableEnd - parcelableStart)
            parcel.setDataPosition(parcelableEnd)
        }
    }
    finishObjectHeader(headerStart, parcel)
}

// Writes the field header with a size placeholder and returns the position after it
fun beginObjectHeader(field: Int, parcel: Parcel): Int {
    // ORs field with 0xFFFF0000, filling the high 16 bits, so field must fit in the low 16; the
    // zero written next is the size slot finishObjectHeader fills.
    parcel.writeInt(field or 0xFFFF0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

/**
 * pos must be the value beginObjectHeader returned, so the size slot sits at pos - 4. Example: a
 * header at 100 returns 108; a payload ending at 128 writes 20 at 104, and the position goes back
 * to 128.
 */
fun finishObjectHeader(pos: Int, parcel: Parcel) {
    val end = parcel.dataPosition()
    parcel.setDataPosition(pos - 4)
    parcel.writeInt(end - pos)
    parcel.setDataPosition(end)
}

/**
 * Packs field into the low 16 bits and the size into the high 16 in one int, with no separate size
 * slot; parcelSize must fit in 16 bits, and 0xFFFF would match the high half that
 * beginObjectHeader writes.
 */
fun writeSmallHeader(parcel: Parcel, field: Int, parcelSize: Int) {
    parcel.writeInt(field or (parcelSize shl 16))
}

/**
 * Draws a preview image inside an optional frame and returns before any layout when model.image is
 * null. fillsHeight makes the item take the remaining column height through weight(1f) and selects
 * the other content scale.
 */
@Composable
fun ColumnScope.DrawModelItem(
    model: PreviewModel,
    type: PreviewType,
    modifier: Modifier = Modifier
) {
    if (model.image == null) {
        return
    }
    val fillsHeight = type.fillsHeight
    val sizeModifier = modifier.fillMaxWidth().then(if (fillsHeight) Modifier.weight(1f) else Modifier)
    val platform = model.platform
    // Chosen by ordinal, so reordering PreviewType's constants changes the frames: ordinal 0 gets
    // the primary colour and width with 2, ordinal 1 the secondary ones with 1, any other type
    // none.
    val frameModifier = when (type.ordinal) {
        0 -> I3.b_2.A0(
            s0.c_2.I(platform),
            AppTheme.colors.framePrimary,
            AppTheme.dimens.framePrimaryWidth,
            2
        )
        1 -> I3.b_2.A0(
            s0.c_2.I(platform),
            AppTheme.colors.frameSecondary,
            AppTheme.dimens.frameSecondaryWidth,
            1
        )
        else -> Modifier
    }
    // Padding comes after the frame modifier, so the image sits inside it.
    val contentModifier = sizeModifier.then(frameModifier)
        .padding(type.contentPadding())
    val contentScale = if (fillsHeight) y0.j_2.b else y0.j_2.c
    // Also chosen by ordinal; a platform past ordinal 3 throws NoWhenBranchMatchedException, so a
    // new platform needs a branch here.
    val frameRes = when (platform.ordinal) {
        0 -> 2131165404
        1 -> 2131165410
        2 -> 2131165411
        3 -> 2131165409
        else -> throw NoWhenBranchMatchedException()
    }
    val tint = AppTheme.colors.surface.toArgb()
    // The FramePlaceholder with the frame resource and surface tint is provided through g2.v_2.a
    // only to the g2.l_2.a call inside.
    CompositionLocalProvider(g2.v_2.a provides FramePlaceholder(frameRes, tint)) {
        g2.l_2.a(model.image, contentModifier, null, contentScale)
    }
}

/**
 * Hosts a popup over a full-screen tap catcher; the popup sits at state.offset and scales in and
 * out from state.origin. Catcher taps send Dismiss while visible, item taps send ItemClick.
 */
@Composable
fun ContentScreen(state: PopupState, onUiEvent: (PopupUiEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Declared before the popup, so the popup draws above it and gets touches first; with
        // visible false it has no click handler, so taps during the exit animation send no second
        // Dismiss.
        Box(modifier = Modifier.fillMaxSize().clickableIf(state.visible) { onUiEvent(PopupUiEvent.Dismiss) })
        val density = LocalDensity.current
        // state.offset is in pixels and is converted to dp for Modifier.offset.
        val offsetX = with(density) { state.offset.x.toDp() }
        val offsetY = with(density) { state.offset.y.toDp() }
        val transformOrigin = TransformOrigin(state.origin.x, state.origin.y)
        // Enter is a bouncy spring (damping 0.7, stiffness 400); exit is a linear 200 ms shrink.
        AnimatedVisibility(
            visible = state.visible,
            modifier = Modifier.offset(offsetX, offsetY),
            enter = scaleIn(spring(dampingRatio = 0.7f, stiffness = 400f), transformOrigin = transformOrigin),
            exit = scaleOut(
                tween(durationMillis = 200, easing = LinearEasing),
                transformOrigin = transformOrigin
            ),
        ) {
            ListScreen(state) { onUiEvent(PopupUiEvent.ItemClick(it)) }
        }
    }
}

/**
 * Lays out row groups as separate shadowed, rounded cards in a box of state.width by state.height
 * pixels, then draws the arrow icon above the box or at its bottom edge.
 */
@Composable
fun ListScreen(state: PopupState, onItemClick: (PopupItem) -> Unit) {
    val shape = RoundedCornerShape(AppTheme.dimens.cornerLarge)
    val groups = state.content.rows
    val density = LocalDensity.current
    Box(modifier = Modifier.size(with(density) { state.width.toDp() }, with(density) { state.height.toDp() })) {
        Column(modifier = Modifier.fillMaxSize()) {
            for (group in groups) {
                Column(modifier = Modifier.fillMaxWidth().shadowed(4, shape).clip(shape)) {
                    for (item in group) {
                        val content = state.content
                        ItemRow(item, state.itemHeight, content.options.highlightItems, onItemClick)
                        // Dividers go between items only when showDividers is set, but always
                        // between groups.
                        if (content.options.showDividers && item != group.last()) {
                            GridDivider()
                        }
                    }
                }
                if (group != groups.last()) {
                    GridDivider()
                }
            }
        }
        // No arrow is drawn when arrow.icon is null.
        val arrow = state.arrow
        val iconRes = arrow.icon
        if (iconRes != null) {
            // Centres the icon on arrowX. Example: arrowX 300 px at density 2 is 150 dp; with
            // arrow.size 16 the icon starts at 142 dp.
            val x = (with(density) { state.arrowX.toDp() }.value - arrow.size / 2).dp
            // TOP shifts the icon up by its own height so it sits above the box; other positions
            // place it at the box's bottom edge.
            val y = if (arrow == ArrowPosition.TOP) {
                -AppTheme.dimens.arrowHeight
            } else {
                with(density) { state.height.toDp() }
            }
            Icon(
                painterResource(iconRes.toInt()),
                null,
                Modifier.size(AppTheme.dimens.arrowWidth, AppTheme.dimens.arrowHeight).offset(x, y),
                tint = AppTheme.colors.container
            )
        }
    }
}

@Composable
fun GridDivider() {
    // Only a height, with no width or colour, so it acts as vertical spacing.
    Box(modifier = Modifier.height(AppTheme.dimens.dividerThickness))
}

@Composable
fun ItemRow(item: PopupItem, column: Dp, matchingQuery: Boolean, onClick: (PopupItem) -> Unit) {
    // The column argument is the row height. matchingQuery clips the row to small rounded corners,
    // otherwise to a rectangle; the background comes after the clip so it follows that shape.
    val shape = if (matchingQuery) RoundedCornerShape(AppTheme.dimens.cornerSmall) else RectangleShape
    Row(
        modifier = Modifier
            .height(column)
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colors.container, RectangleShape)
            .clickable { onClick(item) }
    ) {
        HorizontalSpace(AppTheme.dimens.spacingMedium)
        Box(modifier = Modifier.align(Alignment.CenterVertically).size(AppTheme.dimens.iconSize)) {
            when (item) {
                is ShortcutItem -> {
                    val shortcut = item.shortcut
                    // A shortcut without an icon leaves the icon box empty but keeps its size, so
                    // labels stay aligned.
                    if (shortcut != null) {
                        g2.l_2.a(ShortcutIconModel(shortcut, item.platform), Modifier.fillMaxSize(), null, y0.j_2.f)
                    }
                }
                is ActionItem -> {
                    Icon(
                        painterResource(item.icon),
                        null,
                        Modifier.fillMaxSize(),
                        tint = AppTheme.colors.icon
                    )
                }
            }
        }
        HorizontalSpace(AppTheme.dimens.spacingMedium)
        // No else branch; ActionItem titles are string resources, shortcut labels plain text.
        val label = when (item) {
            is ShortcutItem -> item.label
            is ActionItem -> stringResource(item.title)
        }
        Text(
            label,
            Modifier.align(Alignment.CenterVertically),
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.typography.m
        )
    }
}

// Packs the value into the high 32 bits; the low 32 bits stay zero
fun packIntPair(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

@Composable
fun VerticalLazyList(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // The argument order differs from the parameter list: flingBehavior and userScrollEnabled come
    // before horizontalAlignment and verticalArrangement, with 0 and two nulls in the other slots.
    H3.b_2.g(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        0,
        horizontalAlignment,
        verticalArrangement,
        null,
        null,
        content
    )
}

@Composable
fun LazyLayoutHost(
    itemProvider: r8.p_2,
    modifier: Modifier,
    prefetchState: C.L_2?,
    measurePolicy: Function2<*, *, *>
) {
    // rememberUpdatedState lets the content built below read the newest itemProvider without being
    // rebuilt when the provider changes.
    val currentItemProvider = rememberUpdatedState(itemProvider)
    I3.b_2.N(
        Y.b_2.b(
            -1488997347,
            androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider),
            currentComposer
        )
    )
}

@Composable
fun ProvideContentColor(
    color: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    // Fields set in textStyle override the current LocalTextStyle, unset ones keep inherited
    // values; content sees both the colour and the merged style.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}

/**
 * Shows a row of app results for searchText. Both effects are registered before the visibility
 * check, so queries keep reaching the view model while the bar is hidden.
 */
@Composable
fun SearchBar(
    searchText: String,
    onUserInteraction: () -> Unit
) {
    val viewModel = hiltViewModel<ResultsViewModel>()
    val state by viewModel.state.state.collectAsState()
    // Runs on every ON_RESUME, not only the first.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LambdaDispatcher(13, viewModel).invoke() }
    // Keyed on searchText: each change cancels the running update and starts
    // TextUpdateContinuation with the new text.
    LaunchedEffect(searchText) { TextUpdateContinuation(viewModel, searchText)(this) }
    if (!state.isVisible) {
        return
    }
    val spacing = AppTheme.dimens.spacingTiny
    Row(modifier = Modifier.fillMaxWidth()) {
        for (result in state.apps) {
            // Weight 1 for every result splits the row width evenly.
            val itemModifier = Modifier.weight(1f).padding(spacing)
            // Only AppResult entries are clickable and draw an icon; any other entry draws a
            // search placeholder.
            val clickModifier = if (result is AppResult) {
                Modifier.clickable { EventRunnable(onUserInteraction, viewModel, result, 0).invoke() }
            } else {
                Modifier
            }
            Box(modifier = itemModifier.then(clickModifier)) {
                if (result is AppResult) {
                    H3.b_2.b(result.cardUi.getIconModel().icon, null, result.cardUi.getIconModel().iconShape)
                } else {
                    I3.b_2.H(PlaceholderKind.SEARCH)
                }
            }
        }
    }
}

// The compiled callers pass the composer and changed flags; the source forms run on the composition's composer.
fun SearchBar(searchText: String, onUserInteraction: () -> Unit, composer: Q.o, changed: Int) = SearchBar(searchText, onUserInteraction)
fun PermissionList(searchText: String, onUserInteraction: () -> Unit, composer: Q.o, changed: Int) = PermissionList(searchText, onUserInteraction)

@Composable
fun PermissionDialog(
    state: PermissionStatus?,
    onUserInteraction: () -> Unit,
    onUiEvent: (PermissionUiEvent) -> Unit
) {
    // DENIED switches the body text and button label; null or any other status uses the first
    // texts.
    val denied = state == PermissionStatus.DENIED
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimens.cornerLarge))
            .background(AppTheme.colors.surface, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpace(AppTheme.dimens.spacingLarge)
        Text(
            stringResource(2131755235),
            color = AppTheme.colors.text,
            style = AppTypography.typography.f
        )
        VerticalSpace(AppTheme.dimens.spacingSmall)
        Text(
            stringResource(if (denied) 2131755234 else 2131755233),
            color = AppTheme.colors.text,
            style = AppTypography.typography.m
        )
        VerticalSpace(AppTheme.dimens.spacingMedium)
        // The view model asks for the permission, or opens the app's settings once it was denied for good.
        @Suppress("UNCHECKED_CAST")
        PrimaryButton(
            stringResource(if (denied) 2131755231 else 2131755230),
            onClick = LambdaRunner(6, onUiEvent, onUserInteraction) as () -> Unit
        )
        VerticalSpace(AppTheme.dimens.spacingSmall)
        // Reports the user interaction before sending DismissPermission.
        TextButton(onClick = {
            onUserInteraction()
            onUiEvent(DismissPermission)
        }) {
            DismissButtonLabel()
        }
        VerticalSpace(AppTheme.dimens.spacingLarge)
    }
}

@Composable
internal fun ColumnScope.PermissionItem(
    item: PermissionEntry,
    copy: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit
) {
    s0.c_2.i(
        onClick,
        Modifier.padding(horizontal = AppTheme.dimens.spacingMedium, vertical = AppTheme.dimens.spacingTiny)
    ) {
        // copy and onLongClick reach PermissionItemContent in swapped order, onLongClick first.
        PermissionItemContent(item, onLongClick, copy)
    }
}

@Composable
fun PermissionList(
    searchText: String,
    onUserInteraction: () -> Unit
) {
    // Same effect setup as SearchBar, both registered before the visibility check: ON_RESUME runs
    // LambdaDispatcher(15, viewModel), and each text change restarts QueryUpdateContinuation.
    val viewModel = hiltViewModel<PermissionViewModel>()
    val state by viewModel.searchState.state.collectAsState()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LambdaDispatcher(15, viewModel).invoke() }
    LaunchedEffect(searchText) { QueryUpdateContinuation(viewModel, searchText)(this) }
    if (!state.isVisible) {
        return
    }
    val title = stringResource(2131755229)
    // The title reloads the contacts (after checking the permission again).
    @Suppress("UNCHECKED_CAST")
    val onTitleClick = LambdaRunner(5, onUserInteraction, viewModel) as () -> Unit
    // Each contact becomes a composable slot for SectionList; rows get no copy or long-click
    // action, and a tap goes through EventRunnable with 2 as last argument.
    val items = state.contacts.map<PermissionEntry, @Composable ColumnScope.() -> Unit> { entry ->
        {
            PermissionItem(entry, null, null) { EventRunnable(onUserInteraction, viewModel, entry, 2).invoke() }
        }
    }
    // The footer shows for any status other than GRANTED, null included, and routes dialog events
    // to the view model through CallbackRouter(13, viewModel).
    val footer: (@Composable () -> Unit)? = if (state.permissionStatus != PermissionStatus.GRANTED) {
        {
            @Suppress("UNCHECKED_CAST")
            PermissionDialog(state.permissionStatus, onUserInteraction, CallbackRouter(13, viewModel) as (PermissionUiEvent) -> Unit)
        }
    } else {
        null
    }
    SectionList(title, onTitleClick, items, footer)
}

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier.padding(
        start = AppTheme.dimens.screenPadding,
        top = AppTheme.dimens.titleTopPadding,
        end = AppTheme.dimens.screenPadding,
        bottom = AppTheme.dimens.screenPadding
    )
) {
    // A caller-supplied modifier replaces the whole default padding rather than adding to it.
    Text(
        title,
        modifier,
        color = AppTheme.colors.text,
        style = AppTypography.typography.d
    )
}

/** Applies alpha only if [alpha] != 1f. */
fun Modifier.withAlpha(alpha: Float): Modifier = if (alpha != 1f) {
    // Alpha 1f returns the receiver, adding no layer; any other value, 0f included, adds a layer
    // that also clips drawing to its bounds.
    graphicsLayer(alpha = alpha, clip = true)
} else {
    this
}

/** Makes clickable if [condition] is true. */
fun Modifier.clickableIf(condition: Boolean, onClick: () -> Unit): Modifier {
    // No indication and no interaction source; a false condition returns the receiver unchanged,
    // with no click handling.
    return if (condition) clickable(interactionSource = null, indication = null, onClick = onClick) else this
}

/** Finds the nearest ancestor traversable node whose key equals [key]. */
fun A0.n_2.findNodeByKey(key: Any?): A0.E0_2? {
    val self = (this as c0.n_2).d
    if (!self.A) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    // Same ancestor walk as visitHoverIconAncestors, starting at self.s, so this node itself is
    // never returned.
    var next: c0.n_2? = self.s
    var layoutNode: A0.K_2? = A0.o.f(this)
    while (layoutNode != null) {
        if ((layoutNode.K.e.r_3 and 0x40000) != 0) {
            while (next != null) {
                if ((next.i_2 and 0x40000) != 0) {
                    var node: c0.n_2? = next
                    var mutableVector: S.d_2<c0.n_2>? = null
                    while (node != null) {
                        if (node is A0.E0_2) {
                            // Compares by equals, so a null key matches a null v(); unlike
                            // findHoverIconNode there is no c0.a_2.a check.
                            if (key == node.v()) {
                                return node
                            }
                        } else if ((node.i_2 and 0x40000) != 0 && node is A0.p_2) {
                            var child = node.C
                            var count = 0
                            while (child != null) {
                                if ((child.i_2 and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = child
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = S.d_2(arrayOfNulls<c0.n_2>(16))
                                        }
                                        if (node != null) {
                                            mutableVector.b(node)
                                            node = null
                                        }
                                        mutableVector.b(child)
                                    }
                                }
                                child = child.t_3
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = A0.o.b(mutableVector)
                    }
                }
                next = next.s
            }
        }
        layoutNode = layoutNode.s()
        next = layoutNode?.K?.d
    }
    return null
}

/** Finds the nearest ancestor with the same traverse key and node type as this node. */
fun A0.E0_2.findHoverIconNode(): A0.E0_2? {
    val self = (this as c0.n_2).d
    if (!self.A) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    var next: c0.n_2? = self.s
    var layoutNode: A0.K_2? = A0.o.f(this)
    while (layoutNode != null) {
        if ((layoutNode.K.e.r_3 and 0x40000) != 0) {
            while (next != null) {
                if ((next.i_2 and 0x40000) != 0) {
                    var node: c0.n_2? = next
                    var mutableVector: S.d_2<c0.n_2>? = null
                    while (node != null) {
                        if (node is A0.E0_2) {
                            // Needs both the same v() as this node and c0.a_2.a(this, node); the
                            // first hit in walk order, starting nearest, is returned.
                            if (v() == node.v() && c0.a_2.a(this, node)) {
                                return node
                            }
                        } else if ((node.i_2 and 0x40000) != 0 && node is A0.p_2) {
                            var child = node.C
                            var count = 0
                            while (child != null) {
                                if ((child.i_2 and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = child
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = S.d_2(arrayOfNulls<c0.n_2>(16))
                                        }
                                        if (node != null) {
                                            mutableVector.b(node)
                                            node = null
                                        }
                                        mutableVector.b(child)
                                    }
                                }
                                child = child.t_3
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = A0.o.b(mutableVector)
                    }
                }
                next = next.s
            }
        }
        layoutNode = layoutNode.s()
        next = layoutNode?.K?.d
    }
    // Returned when no node in any ancestor layout node matches.
    return null
}

/**
 * Returns the TLS version for [javaName].
 *
 * @throws IllegalArgumentException if [javaName] does not match any known version.
 */
fun parseTlsVersion(javaName: String): O8.L_2 {
    // Exact, case-sensitive match on the Java protocol names; anything else, such as "TLSv1.0" or
    // "tlsv1.2", throws.
    return when (javaName) {
        "SSLv3" -> O8.L_2.SSL_3_0
        "TLSv1" -> O8.L_2.TLS_1_0
        "TLSv1.1" -> O8.L_2.TLS_1_1
        "TLSv1.2" -> O8.L_2.TLS_1_2
        "TLSv1.3" -> O8.L_2.TLS_1_3
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}

@Throws(ExecutionException::class)
fun H3.d_2.getUninterruptibly() {
    // A future that is not done fails fast with IllegalStateException instead of blocking.
    if (!isDone) {
        throw IllegalStateException(s0.c_2.A("Future was expected to be done: %s", this))
    }
    var interrupted = false
    try {
        while (true) {
            try {
                get()
                return
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // InterruptedException clears the thread's interrupt flag, so it is set again here for
        // callers up the stack.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

fun triggerName(tableName: String, triggerType: String) =
    "`room_table_modification_trigger_${tableName}_$triggerType`"

// All four corner radii have the same x and y value
fun i0.d_2.isUniformRectangle(): Boolean {
    val topLeft = e
    // Exact float equality: i0.a_2.b of e must equal i0.a_2.c of e and both values of f, g and h,
    // so 4.0 against 4.0000001 fails.
    return i0.a_2.b(topLeft) == i0.a_2.c(topLeft) &&
            i0.a_2.b(topLeft) == i0.a_2.b(f) && i0.a_2.b(topLeft) == i0.a_2.c(f) &&
            i0.a_2.b(topLeft) == i0.a_2.b(g) && i0.a_2.b(topLeft) == i0.a_2.c(g) &&
            i0.a_2.b(topLeft) == i0.a_2.b(h) && i0.a_2.b(topLeft) == i0.a_2.c(h)
}

fun Map<String, M1.i?>.findMissingArguments(
    isArgumentMissing: (String) -> Boolean
): ArrayList<String> {
    // First pass keeps entries whose value has both b and c false, in map order; the second
    // returns kept keys for which isArgumentMissing is true. A null value throws
    // NullPointerException at the !!.
    val params = LinkedHashMap<String, M1.i?>()
    for ((key, value) in this) {
        val flag: Boolean = value?.b!!
        if (!flag && !value!!.c) {
            params[key] = value
        }
    }

    val result = ArrayList<String>()
    for (key in params.keys) {
        if (isArgumentMissing(key)) {
            result.add(key)
        }
    }
    return result
}

/**
 * Tagged 0, with J2.f_2.e, float argument 1f and last flag false.
 */
fun createPrimaryPaths(fixed: K2.d_2, flubby: z2.a_2): G2.a_2 =
    G2.a_2(0, J2.q_2.a(
        fixed,
        flubby,
        1f,
        J2.f_2.e,
        false
    ))

/**
 * Takes a K2.c_2 and wraps in G2.b_2 tagged 2; L2.e_2.c() is the float argument only when
 * scaleMatrix is true, otherwise 1f.
 */
fun createScaledPaths(fixed: K2.c_2, flubby: z2.a_2, scaleMatrix: Boolean): G2.b_2 =
    G2.b_2(2, J2.q_2.a(
        fixed,
        flubby,
        if (scaleMatrix) L2.e_2.c() else 1f,
        J2.f_2.i,
        false
    ))

/** A drawer app's icon; a tap runs [onClick]. DrawerOverlayInvoker replays it. */
fun DrawModelItem(
    model: app.apps2.AppIconUiModel,
    onClick: app.animation.transition.CookieCallbackTask,
    modifier: c0.o,
    composer: Q.o,
    changed: Int
) {
    composer.U(-1)
    // clickable is appended after the caller's modifier, so the tap area is what that modifier
    // leaves; the icon call gets 0 rather than changed.
    H3.a_2.a(model, app.icon.IconSource.OTHER, modifier.clickable { onClick.invoke() }, composer, 0)
    // Runs only when composer.r() is non-null; its d receives a DrawerOverlayInvoker with the same
    // arguments and the original changed value.
    composer.r()?.d = app.apps2.DrawerOverlayInvoker(model, onClick, modifier, changed, 0)
}
