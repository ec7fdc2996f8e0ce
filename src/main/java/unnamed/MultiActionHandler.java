/*
 * Packs many small, unrelated behaviours into one function object. The constructor fixes an
 * integer kind, and every invoke call switches on it and runs that branch with the single
 * argument. Several branches paint onto a PaintScope, where sizes and offsets travel as one long:
 * x as float bits in the high 32 bits, y in the low 32. Other branches resolve the host context,
 * pass an argument to shared listeners, or prune day-stamped preference sets. Many branches only
 * cast the argument and return Unit.INSTANCE, so an argument of the wrong type still fails
 * with ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Path;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds no state apart from kind, so one instance can be reused for repeated calls of the same
 * branch.
 */
public final class MultiActionHandler implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 pick a case; any other value falls to the default
     * branch, which expects a Long.
     */
    public final int kind;

    /**
     * Ignores the DailyCounter argument and always selects branch 17, the preference pruning
     * below.
     */
    public MultiActionHandler(DailyCounter unused) {
        this.kind = 17;
    }

    @Override
    public final Object invoke(Object arg) {
        int k = this.kind;
        // Stays null; branches 13 and 27 return it when nothing matches.
        Object result = null;
        // Loop index, used only by branch 16.
        int i = 0;
        switch (k) {
            // Cast only: a non-Long argument throws ClassCastException, otherwise the value is
            // discarded.
            case 0:
                ((Long) arg).longValue();
                return Unit.INSTANCE;
            case 1:
                // True for any item that is not a FilteredItem, including null, because instanceof
                // is false for null.
                return !(((Item) arg) instanceof FilteredItem);
            // Fills the area with the base colour and lays staggered tiles over it. It then
            // darkens everything slightly and draws a row of pennant flags hanging from a line
            // near the top.
            case 2: {
                PaintScope drawBehind = (PaintScope) arg;
                float spacing = drawBehind.toPx(34.0f);
                float trailLength = drawBehind.toPx(78.0f);
                float lineW = drawBehind.toPx(3.0f);
                PaintScope.drawRectDefault(drawBehind, Palette.base, 0L, drawBehind.size(), 122);
                // The band count comes from the height (low half of size). A 100 px height with 34
                // px spacing gives cols 2 + 1 = 3. The loop runs col 0 to 3 inclusive, so the last
                // band at top 102 overruns the bottom edge instead of leaving a gap.
                int cols = ((int) (Float.intBitsToFloat((int) (drawBehind.size() & 0xffffffffL)) / spacing)) + 1;
                if (cols >= 0) {
                    int col = 0;
                    while (true) {
                        float top = col * spacing;
                        // Odd bands shift their tiles left by half a tile length, so the seams of
                        // neighbouring bands do not line up.
                        float yOffset = col % 2 == 0 ? 0.0f : -(trailLength / 2.0f);
                        // The tile count across comes from the width (high half of size). Starting
                        // at row -1 and adding 2 keeps both edges covered after the shift. A 200
                        // px width with 78 px tiles gives rows 4, so row runs -1 to 4 and left
                        // spans -78 to 312 before the shift.
                        int rows = ((int) (Float.intBitsToFloat((int) (drawBehind.size() >> 32)) / trailLength)) + 2;
                        if (-1 <= rows) {
                            int row = -1;
                            while (true) {
                                float left = (row * trailLength) + yOffset;
                                // Spatial hash of the tile position picks a stable shade for it.
                                int mixed = (col * 73856093) ^ (19349663 * row);
                                // Further mixing, then the low 8 bits divided by 255, give cycle
                                // in 0..1. The same col and row always yield the same value, so
                                // redraws keep each tile's shade.
                                int cycleHash = (mixed ^ (mixed >>> 13)) * 1274126177;
                                float cycle = ((cycleHash ^ (cycleHash >>> 16)) & 255) / 255.0f;
                                // Two-stage blend: below 0.5 the doubled fraction moves from
                                // tileLow to tileMid, otherwise from tileMid to tileHigh. A cycle
                                // of 0.75 lands halfway between tileMid and tileHigh.
                                long tileColor = cycle < 0.5f
                                        ? ColorMath.lerp(cycle * 2.0f, Palette.tileLow, Palette.tileMid)
                                        : ColorMath.lerp((cycle - 0.5f) * 2.0f, Palette.tileMid, Palette.tileHigh);
                                // Insetting every tile by lineW on each side leaves base-colour
                                // gaps between neighbouring tiles.
                                float insetLeft = left + lineW;
                                float insetTop = top + lineW;
                                long leftBits = Float.floatToRawIntBits(insetLeft);
                                long tileOffset = Float.floatToRawIntBits(insetTop) & 0xffffffffL | leftBits << 32;
                                float doubleInset = lineW * 2.0f;
                                float innerWidth = trailLength - doubleInset;
                                PaintScope.drawRectDefault(drawBehind, tileColor, tileOffset,
                                        (long) Float.floatToRawIntBits(innerWidth) << 32
                                        | Float.floatToRawIntBits(spacing - doubleInset) & 0xffffffffL, 120);
                                // Shadow strip along each tile's lower edge. With lineW 3 it
                                // starts at top + spacing - 6.6 and is 3.6 tall, so it ends at top
                                // + spacing - 3, flush with the tile's inset bottom.
                                PaintScope.drawRectDefault(drawBehind, Color.withAlpha(0.35f, Palette.base),
                                        (long) Float.floatToRawIntBits(insetLeft) << 32
                                        | Float.floatToRawIntBits(top + spacing - 2.2f * lineW) & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(innerWidth) << 32
                                        | Float.floatToRawIntBits(1.2f * lineW) & 0xffffffffL, 120);
                                // Equality test, so the last row drawn is rows itself.
                                if (row != rows) {
                                    row++;
                                } else {
                                    break;
                                }
                            }
                        }
                        if (col == cols) {
                            break;
                        }
                        col++;
                    }
                }
                // A 12% black wash over the whole area, drawn after the tiles so it tints them all
                // evenly.
                PaintScope.drawRectDefault(drawBehind, Color.withAlpha(0.12f, Color.black), 0L, drawBehind.size(), 122);
                float bannerTop = drawBehind.toPx(10.0f);
                float flagWidth = drawBehind.toPx(34.0f);
                float flagHeight = drawBehind.toPx(44.0f);
                // Only whole flags fit, and the remainder is split into equal side margins. A 360
                // px width with 34 px flags gives 10 flags and 10 px on each side. When the width
                // is narrower than one flag, no banner is drawn at all.
                int flagCount = (int) (Float.intBitsToFloat((int) (drawBehind.size() >> 32)) / flagWidth);
                if (flagCount > 0) {
                    float margin = (Float.intBitsToFloat((int) (drawBehind.size() >> 32)) - (flagCount * flagWidth)) / 2.0f;
                    PaintScope.drawLineDefault(drawBehind, Palette.base,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bannerTop) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawBehind.size() >> 32))) << 32
                            | Float.floatToRawIntBits(bannerTop) & 0xffffffffL, drawBehind.toPx(2.0f), 0.0f, 496);
                    int flag = 0;
                    while (flag < flagCount) {
                        float flagLeft = (flag * flagWidth) + margin;
                        List colors = SwatchList.colors;
                        // Colours cycle through SwatchList.colors by flag index and repeat once
                        // the list is used up.
                        long flagColor = ((Color) colors.get(flag % colors.size())).value;
                        // Pennant outline: the top edge, down both sides to a shoulder at 55% of
                        // the flag height, then in to a tip at the horizontal centre.
                        PathBuilder drawPen = PathFactory.create();
                        drawPen.moveTo(flagLeft, bannerTop);
                        float flagRight = flagLeft + flagWidth;
                        drawPen.lineTo(flagRight, bannerTop);
                        float shoulder = 0.55f * flagHeight + bannerTop;
                        drawPen.lineTo(flagRight, shoulder);
                        float middle = flagWidth * 0.5f + flagLeft;
                        float tip = bannerTop + flagHeight;
                        drawPen.lineTo(middle, tip);
                        drawPen.lineTo(flagLeft, shoulder);
                        drawPen.close();
                        PaintScope.drawPathDefault(drawBehind, drawPen, flagColor, 0.0f, null, 60);
                        // The right half, from the centre line to the tip, is filled again with
                        // 14% black to shade that side.
                        PathBuilder edgePen = PathFactory.create();
                        edgePen.moveTo(middle, bannerTop);
                        edgePen.lineTo(flagRight, bannerTop);
                        edgePen.lineTo(flagRight, shoulder);
                        edgePen.lineTo(middle, tip);
                        edgePen.close();
                        long black = Color.black;
                        PaintScope.drawPathDefault(drawBehind, edgePen, Color.withAlpha(0.14f, black), 0.0f, null, 60);
                        // A darker seam runs down each flag's left edge, from the banner line to
                        // the shoulder.
                        long seamColor = Color.withAlpha(0.25f, black);
                        long seamLeft = Float.floatToRawIntBits(flagLeft);
                        long seamStart = Float.floatToRawIntBits(bannerTop) & 0xffffffffL | seamLeft << 32;
                        long seamEndLeft = Float.floatToRawIntBits(flagLeft);
                        PaintScope.drawLineDefault(drawBehind, seamColor, seamStart,
                                Float.floatToRawIntBits(shoulder) & 0xffffffffL | seamEndLeft << 32, drawBehind.toPx(1.0f), 0.0f,
                                496);
                        flag++;
                    }
                    // The banner line is drawn a second time after the flags, at 80% opacity, so
                    // it lies over their top edges.
                    PaintScope.drawLineDefault(drawBehind, Color.withAlpha(0.8f, Palette.base),
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bannerTop) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawBehind.size() >> 32))) << 32
                            | Float.floatToRawIntBits(bannerTop) & 0xffffffffL, drawBehind.toPx(2.0f), 0.0f, 496);
                }
                return Unit.INSTANCE;
            }
            case 3:
                return Unit.INSTANCE;
            case 4:
                ((Releasable) arg).release();
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7: {
                // Runs once: the loop always returns on its first pass.
                UiComposer hasTvFeature = (UiComposer) arg;
                while (true) {
                    Context context = (Context) hasTvFeature.consume(CompositionLocals.LOCAL_CONTEXT);
                    // Devices that report the leanback feature get TvMode.STANDARD; all others get
                    // TouchMode.STANDARD.
                    if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        return TvMode.STANDARD;
                    }
                    ModeDefaults.INSTANCE.getClass();
                    return TouchMode.STANDARD;
                }
            }
            case 8:
                InputEvents.handle((InputEvent) arg);
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Branches 10 and 11 always throw, whatever the argument.
                throw new ClassCastException();
            case 11:
                throw new ClassCastException();
            case 12:
                return Unit.INSTANCE;
            case 13: {
                BaseState dataModelQueue = (BaseState) arg;
                // Returns the argument only when it is a ReadyState; any other state yields null.
                if (dataModelQueue instanceof ReadyState) {
                    return (ReadyState) dataModelQueue;
                }
                return result;
            }
            case 14: {
                // Draws a badge sized from the area: a filled and outlined shield, a two-segment
                // stroke, two short straps and a small triangle.
                PaintScope drawBehind = (PaintScope) arg;
                float width = Float.intBitsToFloat((int) (drawBehind.size() >> 32));
                float height = Float.intBitsToFloat((int) (drawBehind.size() & 0xffffffffL));
                PathBuilder fill = PathFactory.create();
                float left = 0.06f * width;
                float top = 0.05f * height;
                // The shield outline runs from 6% to 94% of the width along 5% of the height and
                // down to 52%. Two cubic curves then meet at a point on the centre line at 97% of
                // the height.
                fill.moveTo(left, top);
                float right = width * 0.94f;
                fill.lineTo(right, top);
                float shoulder = 0.52f * height;
                fill.lineTo(right, shoulder);
                float curveStart = height * 0.76f;
                float curveEnd = height * 0.91f;
                Path outline = fill.path;
                outline.cubicTo(right, curveStart, width * 0.74f, curveEnd, width * 0.5f, height * 0.97f);
                outline.cubicTo(width * 0.26f, curveEnd, left, curveStart, left, shoulder);
                fill.close();
                // The shape is filled first, then the same path is stroked at 4.5% of the width,
                // so the edge colour lies over the fill.
                PaintScope.drawPathDefault(drawBehind, fill, Palette.shieldFill, 0.0f, null, 60);
                PaintScope.drawPathDefault(drawBehind, fill, Palette.shieldEdge, 0.0f,
                        new Stroke(Float.intBitsToFloat((int) (drawBehind.size() >> 32)) * 0.045f, 0.0f, 0, 1, 22), 52);
                float centerX = Float.intBitsToFloat((int) (drawBehind.size() >> 32)) * 0.5f;
                float centerY = Float.intBitsToFloat((int) (drawBehind.size() & 0xffffffffL)) * 0.45f;
                // Inner marks use a unit of width / 108 × 1.15, so a 108 px width gives 1.15 px.
                // Geometry.scaledOffset receives design coordinates and a centre at (50%, 45%).
                float unit = (Float.intBitsToFloat((int) (drawBehind.size() >> 32)) / 108.0f) * 1.15f;
                PathBuilder fill2 = PathFactory.create();
                long checkStart = Geometry.scaledOffset(centerX, unit, centerY, 37.0f, 72.0f);
                long checkCorner = Geometry.scaledOffset(centerX, unit, centerY, 37.0f, 44.0f);
                long checkEnd = Geometry.scaledOffset(centerX, unit, centerY, 61.0f, 44.0f);
                fill2.moveTo(Float.intBitsToFloat((int) (checkStart >> 32)), Float.intBitsToFloat((int) (checkStart & 0xffffffffL)));
                fill2.lineTo(Float.intBitsToFloat((int) (checkCorner >> 32)), Float.intBitsToFloat((int) (checkCorner & 0xffffffffL)));
                fill2.lineTo(Float.intBitsToFloat((int) (checkEnd >> 32)), Float.intBitsToFloat((int) (checkEnd & 0xffffffffL)));
                // The path is left open and stroked, so only its two segments show.
                PaintScope.drawPathDefault(drawBehind, fill2, Palette.checkColor, 0.0f, new Stroke(unit * 11.0f, 0.0f, 1, 1, 18), 52);
                // Both lines start at design point (37, 61) and end at x 26 and x 48 on row 72, so
                // they spread apart.
                Float[] signs = {-1.0f, 1.0f};
                for (Number number : CollectionsKt.<Number>listOf(signs)) {
                    float sign = number.floatValue();
                    PaintScope.drawLineDefault(drawBehind, Palette.strapColor, Geometry.scaledOffset(centerX, unit, centerY, 37.0f, 61.0f),
                            Geometry.scaledOffset(centerX, unit, centerY, (sign * 11.0f) + 37.0f, 72.0f), unit * 3.4f, 0.0f, 480);
                }
                PathBuilder fill3 = PathFactory.create();
                long arrowTip = Geometry.scaledOffset(centerX, unit, centerY, 77.0f, 44.0f);
                long arrowTop = Geometry.scaledOffset(centerX, unit, centerY, 60.0f, 34.0f);
                long arrowBottom = Geometry.scaledOffset(centerX, unit, centerY, 60.0f, 54.0f);
                fill3.moveTo(Float.intBitsToFloat((int) (arrowTip >> 32)), Float.intBitsToFloat((int) (arrowTip & 0xffffffffL)));
                fill3.lineTo(Float.intBitsToFloat((int) (arrowTop >> 32)), Float.intBitsToFloat((int) (arrowTop & 0xffffffffL)));
                fill3.lineTo(Float.intBitsToFloat((int) (arrowBottom >> 32)), Float.intBitsToFloat((int) (arrowBottom & 0xffffffffL)));
                fill3.close();
                // Closed triangle pointing right, with its tip at design point (77, 44).
                PaintScope.drawPathDefault(drawBehind, fill3, Palette.arrowColor, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 15:
                return Unit.INSTANCE;
            case 16:
                // Holds the shared lock while calling every callback in list order with the same
                // argument. The list size is read once, before the loop.
                synchronized (Listeners.lock) {
                    List<Function1> list = Listeners.callbacks;
                    int size = list.size();
                    while (i < size) {
                        list.get(i).invoke(arg);
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 17: {
                // Rewrites set-valued preferences so each keeps only today's stamp, and records
                // how many were kept.
                MutablePrefs prefs = (MutablePrefs) arg;
                PrefKey countKey = DailyCounter.countKey;
                Map map = prefs.asMap();
                Map backing = prefs.map;
                long counter = 0L;
                // Every set-valued preference keeps only today's stamp; the number kept is stored under the count key.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    PrefKey key = (PrefKey) entry.getKey();
                    Set value = (Set) entry.getValue();
                    // Today's stamp is recomputed from the current clock for each entry.
                    String today = DailyCounter.dayStamp(System.currentTimeMillis());
                    // A set without today's stamp is removed entirely rather than kept empty.
                    if (!value.contains(today)) {
                        prefs.checkNotFrozen();
                        backing.remove(key);
                        continue;
                    }
                    Object[] elements = {today};
                    HashSet single = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!single.add(element)) {
                        Errors.illegalArgument(element, "duplicate element: ");
                        return null;
                    }
                    // Replaces the set with an unmodifiable one holding only today's stamp,
                    // dropping any older stamps.
                    prefs.set(key, Collections.unmodifiableSet(single));
                    counter += 1L;
                }
                // When no set survived, the count key is removed rather than stored as zero. For
                // example, three sets of which two hold today's stamp leave two single-element
                // sets, remove the third, and store 2.
                if (counter == 0L) {
                    prefs.checkNotFrozen();
                    backing.remove(countKey);
                } else {
                    prefs.set(countKey, counter);
                }
                return null;
            }
            case 18:
                return Unit.INSTANCE;
            case 19: {
                List values = (List) arg;
                // Needs a list of at least two Numbers; only the first two are read, and each is
                // narrowed to int.
                return new IntPair(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
            }
            // Branches 20 and 21 use the integer only for the cast and return fixed results.
            case 20:
                ((Integer) arg).intValue();
                return EmptyResult.INSTANCE;
            case 21:
                ((Integer) arg).intValue();
                return -1;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // Returns an Integer unchanged; anything else throws ClassCastException.
                return (Integer) arg;
            case 26: {
                // Draws a padlock: an outlined oval for the shackle, then a filled rounded body
                // over its lower part.
                PaintScope drawBehind = (PaintScope) arg;
                float width = Float.intBitsToFloat((int) (drawBehind.size() >> 32));
                float height = Float.intBitsToFloat((int) (drawBehind.size() & 0xffffffffL));
                long penColor = Palette.penColor;
                long ovalTopLeft = (long) Float.floatToRawIntBits(0.28f * width) << 32
                        | Float.floatToRawIntBits(0.14f * height) & 0xffffffffL;
                float bottom = height * 0.44f;
                float strokeWidth;
                // The shackle oval starts at (28%, 14%), spans 44% of the width by 44% of the
                // height, and is stroked at 10% of the width.
                drawBehind.drawOval(penColor, ovalTopLeft,
                        (long) Float.floatToRawIntBits(width * 0.44f) << 32
                        | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                        new Stroke(strokeWidth = width * 0.1f, 0.0f, 1, 0, 26));
                long rectTopLeft = (long) Float.floatToRawIntBits(0.18f * width) << 32
                        | Float.floatToRawIntBits(height * 0.36f) & 0xffffffffL;
                long rectSize = (long) Float.floatToRawIntBits(width * 0.64f) << 32
                        | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                long radiusBits = Float.floatToRawIntBits(strokeWidth);
                // The body starts at (18%, 36%), spans 64% by 44%, and uses the stroke width as
                // both corner radii. A 100 px width gives a 10 px stroke and 10 px corners.
                PaintScope.drawRoundRect(drawBehind, penColor, rectTopLeft, rectSize,
                        Float.floatToRawIntBits(strokeWidth) & 0xffffffffL | radiusBits << 32, null, 240);
                return Unit.INSTANCE;
            }
            case 27: {
                UiComposer findActivity = (UiComposer) arg;
                Context context = (Context) findActivity.consume(CompositionLocals.LOCAL_CONTEXT);
                // Unwraps context layers through getBaseContext until an Activity appears. If the
                // chain ends in a context that is not a ContextWrapper, the result is null.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return result;
            }
            case 28:
                ((Long) arg).longValue();
                return Unit.INSTANCE;
            // Any unlisted kind, negative or above 28, expects a Long argument and discards it.
            default:
                ((Long) arg).longValue();
                return Unit.INSTANCE;
        }
    }

    /**
     * Chooses the branch that every invoke call on this instance runs.
     */
    public MultiActionHandler(int i) {
        this.kind = i;
    }
}
