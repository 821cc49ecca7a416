/*
 * Shared drawing constants. As interface fields they are implicitly public, static and final, and
 * the numbers are boxed Integer and Float values.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface DrawingConstants {
    Integer ONE = 1;

    Integer TWO = 2;

    Integer THREE = 3;

    Integer FOUR = 4;

    /**
     * Each PointF, the ScaleXY and the ColorFilter is a single shared mutable instance. final
     * fixes only the reference, so any change made through one is seen by every user.
     */
    PointF ORIGIN_POINT = new PointF();

    PointF START_POINT = new PointF();

    Float MAX_SCALE = 15f;

    Float MAX_ALPHA = 16f;

    PointF CENTER_POINT = new PointF();

    PointF PIVOT_POINT = new PointF();

    Float MIN_SCALE = 0f;

    PointF TOUCH_POINT = new PointF();

    com.airbnb.lottie.value.ScaleXY DEFAULT_MATRIX = new com.airbnb.lottie.value.ScaleXY();

    Float UNIT_SCALE = 1f;

    /**
     * DEFAULT_ALPHA equals MIN_SCALE, and DEFAULT_OFFSET equals DEFAULT_ALPHA, so all three are
     * 0f.
     */
    Float DEFAULT_ALPHA = MIN_SCALE;

    Float DEFAULT_OFFSET = DEFAULT_ALPHA;

    Float SCALE_TWO = 2f;

    Float SCALE_THREE = 3f;

    Float SCALE_FOUR = 4f;

    Float SCALE_FIVE = 5f;

    Float SCALE_SIX = 6f;

    Float SCALE_SEVEN = 7f;

    Float SCALE_EIGHT = 8f;

    Float SCALE_NINE = 9f;

    Float SCALE_TEN = 10f;

    Float SCALE_ELEVEN = 11f;

    Float SCALE_TWELVE = 12f;

    Float SCALE_TWELVE_POINT_ONE = 12.1f;

    Float SCALE_THIRTEEN = 13f;

    Float SCALE_FOURTEEN = 14f;

    ColorFilter DEFAULT_COLOR_FILTER = new ColorFilter();

    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
}
