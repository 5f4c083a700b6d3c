/*
 * Holds ten composable lambdas, each built once when the object is initialized and kept in a
 * field, so every read of a field returns the same instance across recompositions. Each field
 * wraps one private function through composableLambdaInstance, using an integer key equal to the
 * key that function passes to traceEventStart. The three functions taking a LazyItemScope draw
 * list rows: a full-width loading indicator or an empty-state message. The others draw icons, a
 * reply placeholder and two preview screens filled with sample comments. Every function has the
 * same shape: it records source information, asks the composer whether to run, and wraps the body
 * in trace events while tracing is active; otherwise it skips to the end of its group.
 */
package com.garmetix.ui.business.panel.comments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.paging.compose.LazyPagingItems

import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

import kotlin.random.Random

/** Composable lambdas of BusPanelCommentsEntry, created once and shared between recompositions. */
object `ComposableSingletons$BusPanelCommentsEntryKt` {
  /**
   * Row content for a loading state; key -41448113 matches the traceEventStart key in itemLoading,
   * and the false flag makes the lambda untracked.
   */
  internal val `lambda$_41448113`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      -41448113, false, `ComposableSingletons$BusPanelCommentsEntryKt`::itemLoading) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Row content for the empty state; its key 140373063 is also the key itemEmpty traces with, so
   * the two must change together.
   */
  internal
      val `lambda$140373063`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      140373063, false, `ComposableSingletons$BusPanelCommentsEntryKt`::itemEmpty) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * A second loading row, kept apart from the first one; it draws the same SimpleLoading but under
   * its own key and its own source-information tag.
   */
  internal
      val `lambda$1938648366`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      1938648366, false, `ComposableSingletons$BusPanelCommentsEntryKt`::pagingItemLoading) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Plain slot content with no receiver, so its type is Function2 over Composer and Int rather
   * than Function3 with a LazyItemScope.
   */
  internal
      val `lambda$_814040162`: Function2<Composer, Int, Unit> = composableLambdaInstance(-814040162,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::sendIcon) as Function2<Composer, Int, Unit>

  /**
   * Placeholder slot content showing the fixed reply hint text.
   */
  internal
      val `lambda$_39219627`: Function2<Composer, Int, Unit> = composableLambdaInstance(-39219627,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::replyPlaceholder) as Function2<Composer, Int, Unit>

  /**
   * Close icon tinted with the theme's error color, unlike the field two below, which uses the
   * onSurface color for the same drawable.
   */
  internal
      val `lambda$_1805843462`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1805843462,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::closeErrorIcon) as Function2<Composer, Int, Unit>

  /**
   * Delete icon tinted with the theme's error color.
   */
  internal
      val `lambda$217648408`: Function2<Composer, Int, Unit> = composableLambdaInstance(217648408,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::deleteIcon) as Function2<Composer, Int, Unit>

  /**
   * Close icon tinted with the theme's onSurface color.
   */
  internal
      val `lambda$_1488879799`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1488879799,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::closeIcon) as Function2<Composer, Int, Unit>

  /**
   * Preview of one comment row rendered from sample data.
   */
  internal
      val `lambda$_718267469`: Function2<Composer, Int, Unit> = composableLambdaInstance(-718267469,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::commentItemPreview) as Function2<Composer, Int, Unit>

  /**
   * Preview of the whole comments screen rendered from ten sample comments.
   */
  internal
      val `lambda$_855599994`: Function2<Composer, Int, Unit> = composableLambdaInstance(-855599994,
      false, `ComposableSingletons$BusPanelCommentsEntryKt`::commentsScreenPreview) as Function2<Composer, Int, Unit>

  /**
   * The scope receiver is never read; the row content depends only on the composer and the changed
   * flags.
   */
  private fun itemLoading(scope: LazyItemScope, composer: Composer, changed: Int): Unit
      {
    sourceInformation(composer, "C148@5528L49:BusPanelCommentsEntry.kt#n9a8i5")
    // The first argument is false only when the masked flags equal 16, for example changed 16
    // gives 16 and 0x11 = 16, while changed 17 gives 17; when execution is refused the else branch
    // skips the group.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-41448113, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-41448113.<anonymous> (BusPanelCommentsEntry.kt:148)")
      }
      // The last argument is a flag word for SimpleLoading, and the modifier makes the indicator
      // span the row width.
      SimpleLoading(Modifier.fillMaxWidth(), composer, 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps the slot table aligned with the previous composition, so no child is
      // emitted on this pass.
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Draws the empty-state row with a fixed Persian message and no first argument.
   */
  private fun itemEmpty(scope: LazyItemScope, composer: Composer, changed: Int): Unit
      {
    sourceInformation(composer, "C164@6110L56:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(140373063, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$140373063.<anonymous> (BusPanelCommentsEntry.kt:164)")
      }
      // The trailing 1 is a mask for Empty's omitted parameters; the null first argument is passed
      // explicitly.
      Empty(null, "هنوز نظری برای کسب\u200cوکار شما ثبت نشده است", composer, 48, 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Same body as itemLoading, but the source information and trace text point to a different call
   * site, so the two cannot be merged without changing those tags.
   */
  private fun pagingItemLoading(scope: LazyItemScope, composer: Composer,
      changed: Int): Unit {
    sourceInformation(composer, "C193@7442L38:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(1938648366, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$1938648366.<anonymous> (BusPanelCommentsEntry.kt:193)")
      }
      // Full-width loading indicator with the same arguments as in itemLoading.
      SimpleLoading(Modifier.fillMaxWidth(), composer, 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * These two-argument functions test (changed and 3) != 2; changed 2 gives 2, so the body is
   * skipped if the composer allows it, while changed 3 runs it.
   */
  private fun sendIcon(composer: Composer, changed: Int): Unit {
    sourceInformation(composer, "C311@12012L32,310@11974L277:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-814040162, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-814040162.<anonymous> (BusPanelCommentsEntry.kt:310)")
      }
      // Rotating by 180 degrees draws the send drawable mirrored end to end and upside down, and
      // the tint is fixed white regardless of theme.
      Icon(painterResource(R.drawable.send, composer, 0), null, Modifier.rotate(180.0f), Color.White,
          composer, Painter.`$stable` or 0xdb0, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Renders the reply hint as a Text that fills the available width.
   */
  private fun replyPlaceholder(composer: Composer, changed: Int): Unit {
    sourceInformation(composer, "C331@13024L156:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-39219627, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-39219627.<anonymous> (BusPanelCommentsEntry.kt:331)")
      }
      // Only the text and modifier are set; the zeros and nulls are placeholders for defaulted
      // parameters, and the final mask 262140 tells Text which of them to replace with defaults.
      Text("پاسخ خود را بنویسید...", Modifier.fillMaxWidth(), 0L, null, 0L, null, null, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262140)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * The error color is read from MaterialTheme during composition, so the tint follows the current
   * theme's color scheme.
   */
  private fun closeErrorIcon(composer: Composer, changed: Int): Unit {
    sourceInformation(composer,
        "C339@13351L33,341@13490L11,338@13317L216:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1805843462, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-1805843462.<anonymous> (BusPanelCommentsEntry.kt:338)")
      }
      // The null modifier with the trailing 4 lets Icon fall back to its default modifier.
      Icon(painterResource(R.drawable.close, composer, 0), null, null,
          MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getError(), composer,
          Painter.`$stable` or 0x30, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Same structure as closeErrorIcon with the delete drawable instead of the close drawable.
   */
  private fun deleteIcon(composer: Composer, changed: Int): Unit {
    sourceInformation(composer,
        "C439@17065L34,441@17197L11,438@17025L211:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(217648408, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$217648408.<anonymous> (BusPanelCommentsEntry.kt:438)")
      }
      // Tint comes from the current color scheme's error color.
      Icon(painterResource(R.drawable.delete, composer, 0), null, null,
          MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getError(), composer,
          Painter.`$stable` or 0x30, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Same structure as closeErrorIcon, but tinted with onSurface, so this close icon keeps the
   * normal content color.
   */
  private fun closeIcon(composer: Composer, changed: Int): Unit {
    sourceInformation(composer,
        "C526@20202L33,528@20317L11,525@20170L182:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1488879799, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-1488879799.<anonymous> (BusPanelCommentsEntry.kt:525)")
      }
      // Reading the color scheme here ties the tint to whichever MaterialTheme encloses this
      // lambda.
      Icon(painterResource(R.drawable.close, composer, 0), null, null,
          MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurface(), composer,
          Painter.`$stable` or 0x30, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Builds one sample comment and sample UI state, remembers six no-op callbacks, and passes all
   * of them to CommentItemScreen.
   */
  private fun commentItemPreview(composer: Composer, changed: Int): Unit {
    sourceInformation(composer,
        "C551@21042L2,552@21073L2,555@21165L2,553@21105L2,554@21135L2,556@21197L11,538@20549L669:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-718267469, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-718267469.<anonymous> (BusPanelCommentsEntry.kt:538)")
      }
      // The escaped dollar sign makes the author label a literal string, so no value is
      // interpolated into it.
      val previewAuthor = CommentAuthorUi("کاربر \$0", "https://picsum.photos/200")
      // nextDouble(5.0) returns a value from 0.0 up to but not including 5.0, so the rating
      // changes each time this body runs, for example 3.71 on one pass and 0.42 on the next.
      val rating = Random.Default.nextDouble(5.0)
      // The sample item uses id 0 and no second-line value; the remaining flags and the trailing
      // mask are passed positionally to the CommentItemUi constructor.
      val previewItem: CommentItemUi =
          CommentItemUi(0, false, previewAuthor, rating, "\$1 ساعت پیش", null,
          "از خدمات شما بسیار راضی هستم🙏", 0, true, false, 0, false, false, 7842, null)
      val previewState = UiState(false, null, null, null, 0, null, false, null, null, null, null, null,
          4095, null)

      // Each remember block reads the next slot in order, so the six blocks must keep their order
      // and count or later slots would read values stored for other callbacks.
      sourceInformationMarkerStart(composer, 1234713045, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      var remembered = composer.rememberedValue()
      // Composer.Empty means the slot holds nothing yet; only then is a new no-op lambda stored,
      // so later passes reuse the stored instance.
      if (remembered === Composer.Empty) {
        remembered = { _: String -> }
        composer.updateRememberedValue(remembered)
      }
      // The cast trusts that this slot always holds the lambda stored just above; storing a
      // different type here would fail at this cast.
      val textCallback = remembered as Function1<String, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, 1234714037, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val firstIntCallback = remembered as Function1<Int, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, 1234716981, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val secondIntCallback = remembered as Function1<Int, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, 1234715061, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = {}
        composer.updateRememberedValue(remembered)
      }
      val firstAction = remembered as Function0<Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, 1234716021, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = {}
        composer.updateRememberedValue(remembered)
      }
      val secondAction = remembered as Function0<Unit>
      sourceInformationMarkerEnd(composer)

      // The two-argument Int callback is remembered last, matching its place as the last callback
      // passed to CommentItemScreen.
      sourceInformationMarkerStart(composer, 1234718014, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int, _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val intPairCallback = remembered as Function2<Int, Int, Unit>
      sourceInformationMarkerEnd(composer)

      // Arguments follow CommentItemScreen's parameter order: item, state, text callback, two Int
      // callbacks, two actions and the Int pair callback, then the composer and a flag word.
      CommentItemScreen(previewItem, previewState, textCallback, firstIntCallback, secondIntCallback,
          firstAction, secondAction, intPairCallback, composer, 14380416)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Builds ten sample comments, turns them into paging items, remembers seven no-op callbacks, and
   * renders BusPanelCommentsScreen with them.
   */
  private fun commentsScreenPreview(composer: Composer, changed: Int): Unit {
    sourceInformation(composer,
        "C583@21966L33,581@21921L2,584@22029L2,585@22060L2,586@22092L2,587@22122L2,588@22152L2,591@22239L11,580@21875L385:BusPanelCommentsEntry.kt#n9a8i5")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-855599994, changed, -1,
            "com.garmetix.ui.business.panel.comments.ComposableSingletons\$BusPanelCommentsEntryKt.lambda\$-855599994.<anonymous> (BusPanelCommentsEntry.kt:565)")
      }
      // Same sample state as the single-item preview except for the trailing mask, 4079 here
      // instead of 4095.
      val previewState = UiState(false, null, null, null, 0, null, false, null, null, null, null, null,
          4079, null)
      // Capacity 10 matches the loop below, so the list does not need to grow.
      val fakeCommentItemList = ArrayList<CommentItemUi>(10)
      // Item i gets id i and the values i in its author label and time text, so the rows read 0 to
      // 9; each rating is drawn separately from 0.0 up to 5.0.
      for (i in 0 until 10) {
        fakeCommentItemList.add(CommentItemUi(i, false, CommentAuthorUi("کاربر $i",
            "https://picsum.photos/200"), Random.Default.nextDouble(5.0),
            "$i ساعت پیش", null, "از خدمات شما بسیار راضی هستم🙏", 0, false, false, 0, false,
            false, 8098, null))
      }
      // The paging items are built from the in-memory list, so the screen can render without any
      // data source behind it.
      val fakeCommentItems: LazyPagingItems<CommentItemUi> =
          rememberFakePagingItems(fakeCommentItemList, composer, 0)

      // Seven remember blocks follow in fixed order; their slot keys differ, but the stored values
      // are still matched by position between passes.
      sourceInformationMarkerStart(composer, -1892823736, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      var remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = {}
        composer.updateRememberedValue(remembered)
      }
      val firstAction = remembered as Function0<Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892820280, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: String -> }
        composer.updateRememberedValue(remembered)
      }
      val textCallback = remembered as Function1<String, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892819288, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val firstIntCallback = remembered as Function1<Int, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892818264, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = {}
        composer.updateRememberedValue(remembered)
      }
      val secondAction = remembered as Function0<Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892817304, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = {}
        composer.updateRememberedValue(remembered)
      }
      val thirdAction = remembered as Function0<Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892816344, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val secondIntCallback = remembered as Function1<Int, Unit>
      sourceInformationMarkerEnd(composer)

      sourceInformationMarkerStart(composer, -1892813551, "CC(remember):BusPanelCommentsEntry.kt#9igjgp")
      remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = { _: Int, _: Int -> }
        composer.updateRememberedValue(remembered)
      }
      val intPairCallback = remembered as Function2<Int, Int, Unit>
      sourceInformationMarkerEnd(composer)

      // Passes a null first argument, the fixed values 20 and 4.5, the sample state and paging
      // items, and the remembered callbacks; the final three integers are flag words and a default
      // mask for the screen's parameters.
      BusPanelCommentsScreen(null, firstAction, 20, 4.5, previewState, fakeCommentItems, textCallback,
          firstIntCallback, secondAction, thirdAction, secondIntCallback, intPairCallback, composer,
          LazyPagingItems.`$stable` shl 15 or 0x36d80db0, 54, 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
