/*
 * Forwards calls to a native library that carries out a call chosen by an integer position. It
 * does this through overloaded static natives that differ by return type and argument list. An
 * instance keeps one call configuration in plain fields: index, whether the call is static, the
 * receiver in target, a flag forwarded as useNone, and a few stored argument values. A caller
 * first runs setIndex or setIndexWithValue, then one typed wrapper; the wrapper reads those fields
 * at call time and hands them, with its own arguments, to the matching native. Wrappers with a
 * one-letter suffix instead pass null and false, and put a stored value ahead of their own
 * arguments.
 */
package com.taltedex;

/**
 * Instances hold mutable state with no locking. The setter that configures a call and the wrapper
 * that makes it must therefore run as a pair on the same instance, before any other setter
 * overwrites the fields. A fresh instance has index 0, isStatic false, isOverride false and target
 * null. So a wrapper called before any setter passes position 0 with a null object and a false
 * flag.
 */
public class NativeCaller {

  /**
   * Runs once, when the class is initialized, which happens on the first call to any static method
   * here or the first instance creation. If the library cannot be found or loaded, the
   * UnsatisfiedLinkError thrown here propagates unwrapped, because it is an Error. Any later
   * attempt to use the class then fails with NoClassDefFoundError.
   */
  static
  { 
    // The bare name is mapped by the runtime to the platform's file name and searched for on the
    // native library path. A second load of the same name in the same class loader is ignored.
    System.loadLibrary("ahope_c"); // libahope_c.so
  }

  /**
   * Every native below takes the same three leading parameters: position receives the wrapper's
   * index; obj receives null for a static configuration or target otherwise; useNone receives
   * isOverride, or false from the suffixed wrappers. These natives are overloaded, so JNI looks
   * each one up by its long mangled name, which encodes the argument signature, unless the library
   * registers them itself. Each declaration therefore needs its own native entry; one without it
   * throws UnsatisfiedLinkError on its first call, not when the class loads.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone);
  /**
   * This is the only boolean overload with a char parameter. A call with 'a' and 1 does not
   * compile: those arguments also fit the (int, int) overload, and neither of the two is more
   * specific than the other. A long second argument, such as 1L, is needed to land here.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, char arg1, long arg2);
  /**
   * Three int arguments also land here, widened to float, since no other three-argument boolean
   * overload accepts them without boxing. For example, 1, 2, 3 arrive as 1.0f, 2.0f, 3.0f.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3);
  /**
   * A lone char, byte or short argument widens to int and lands here. A long argument picks the
   * long overload instead, and a boolean picks the boolean one.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, float arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, int arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3, Object arg4, float arg5, float arg6);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, Object arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, int arg3, Object arg4);
  /**
   * Reached by the booleanMethod wrapper with these trailing types. It is also reached by
   * booleanMethodI(Object, Object, int, Object), which supplies paramInt as arg1, together with a
   * null obj and a false flag. Changing this signature breaks both callers.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, int arg4, Object arg5);
  /**
   * Reached by the matching booleanMethod wrapper and by booleanMethodI(Object, Object, Object,
   * int), which places paramInt in arg1. So the native sees the int at both ends of the argument
   * list.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4, int arg5);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, long arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, long arg1, Object arg2);
  /**
   * Target of booleanMethodL(), which forwards paramObject as arg1. After a static setter,
   * booleanMethod(Object) with the same object produces identical arguments, since both then pass
   * null and false.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, float arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, long arg3, Object arg4);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3, boolean arg4);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, float arg3, long arg4, double arg5, double arg6);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, int arg4, int arg5, int arg6);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, long arg3, Object arg4);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, int arg5);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, int arg5, int arg6);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object arg1, boolean[] arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, boolean arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, boolean arg1, int arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, boolean arg1, boolean arg2);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, boolean arg1, boolean arg2, long arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, byte[] arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2, int arg3);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int[] arg1);
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, int[] arg1, int arg2);
  /**
   * A String[] first argument selects this overload rather than (Object, Object), because String[]
   * is an Object[] and this overload is the more specific match. An int[] first argument is not an
   * Object[] and cannot land here.
   */
  public native static boolean callBooleanMethod (int position, Object obj, boolean useNone, Object[] arg1, Object arg2);

  /**
   * The double group returns the value handed back by the native call straight through to the
   * wrapper. As with the other groups, primitives are passed as primitives with no boxing on the
   * Java side.
   */
  public native static double callDoubleMethod (int position, Object obj, boolean useNone);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, double arg1);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, double arg1, double arg2);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, double arg1, double arg2, double arg3);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, double arg1, int arg2);
  /**
   * A single int argument lands here, not on the double overload, because float is the more
   * specific widening target. A large int loses precision on the way: 16777217 arrives as
   * 16777216.0f, since float keeps a 24-bit significand.
   */
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, float arg1);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  /**
   * A String[] or other reference-element array lands here. A primitive array has no overload of
   * its own in this group and goes to the Object overload instead.
   */
  public native static double callDoubleMethod (int position, Object obj, boolean useNone, Object[] arg1);

  /**
   * The float group mirrors the others, with one leading position, object and flag. Its longest
   * overload takes six floats after those three.
   */
  public native static float callFloatMethod (int position, Object obj, boolean useNone);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, float arg1);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4);
  /**
   * Besides the six-float floatMethod wrapper, floatMethodF lands here: it places paramFloat first
   * and its own five floats after it.
   */
  public native static float callFloatMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, float arg1, float arg2, boolean arg3);
  /**
   * A single int, short or char argument lands here rather than on the float overload, since int
   * is more specific than float. For example, 'A' arrives as 65.
   */
  public native static float callFloatMethod (int position, Object obj, boolean useNone, int arg1);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3);
  public native static float callFloatMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);

  /**
   * The int group carries the widest spread of argument shapes among the numeric groups, including
   * primitive arrays and a trailing Object[] overload.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone);
  /**
   * A single float argument has no float overload in this group, so it widens to double and lands
   * here. 0.1f then arrives as 0.10000000149011612, the exact value of that float, not as 0.1.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, double arg1);
  public native static int callIntMethod (int position, Object obj, boolean useNone, float arg1, float arg2);
  public native static int callIntMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int arg2);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int arg2, float arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int arg2, float arg3, float arg4);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, Object arg2);
  /**
   * int[] is not an Object, so an int[] second argument cannot reach the (int, Object) overload
   * and needs this one.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, int arg1, int[] arg2);
  /**
   * Only long values, or values cast to long, reach this overload. An int goes to the int overload
   * as the more specific match.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, long arg1);
  public native static int callIntMethod (int position, Object obj, boolean useNone, long arg1, long arg2);
  /**
   * Also the landing point of intMethodL(), which forwards paramObject as arg1 with a null obj and
   * a false flag.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1);
  /**
   * Also reached from intMethodL(float, float, float, float, int), which puts paramObject in arg1
   * and shifts its own arguments one place to the right.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, float arg3, float arg4, float arg5, int arg6);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  /**
   * Also reached from intMethodL(long, long), which supplies paramObject as the leading Object.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, long arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, int arg4);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);
  /**
   * Three arrays of fixed element types. An Integer[] or float-valued list will not match; the
   * arguments must be the primitive arrays themselves.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, float[] arg1, int[] arg2, int[] arg3);
  public native static int callIntMethod (int position, Object obj, boolean useNone, int[] arg1, float[] arg2);
  /**
   * A null argument to the one-argument int natives resolves here, since Object[] is more specific
   * than Object.
   */
  public native static int callIntMethod (int position, Object obj, boolean useNone, Object[] arg1);

  /**
   * The long group has no single-argument int or long overload. Numeric values passed alone
   * therefore go through the double overload.
   */
  public native static long callLongMethod (int position, Object obj, boolean useNone);
  /**
   * A single int or long argument lands here, widened to double. Long.MAX_VALUE then arrives as
   * 9223372036854775808.0, one more than the original, because double holds a 53-bit significand.
   */
  public native static long callLongMethod (int position, Object obj, boolean useNone, double arg1);
  /**
   * Twelve parameters in all, the widest all-primitive signature in this group. A caller must
   * supply every position, since Java has no defaults.
   */
  public native static long callLongMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9);
  public native static long callLongMethod (int position, Object obj, boolean useNone, int arg1, long arg2);
  public native static long callLongMethod (int position, Object obj, boolean useNone, long arg1, long arg2);
  /**
   * Also reached from longMethodJ(long, long, Object), which places paramLong as arg1 ahead of its
   * two longs and its Object.
   */
  public native static long callLongMethod (int position, Object obj, boolean useNone, long arg1, long arg2, long arg3, Object arg4);
  public native static long callLongMethod (int position, Object obj, boolean useNone, long arg1, Object arg2);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  /**
   * Thirteen parameters counting the leading three: one Object followed by nine ints. An argument
   * count off by one falls to no overload and does not compile.
   */
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, long arg2);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, int arg3);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3, int arg4);
  public native static long callLongMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);

  /**
   * Results come back typed as Object, so callers cast to what they expect. A wrong cast fails
   * with ClassCastException at the caller, not inside this class.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, double arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, double arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, Object arg4, Object arg5, Object arg6, Object arg7);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1, Object arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1, float[] arg2, float[] arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float arg1, Object[] arg2, Object[] arg3);
  /**
   * Also the landing point of objectMethodI(), which forwards paramInt as the single argument.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, float arg2, float arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, int arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, float arg7);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, int arg3);
  /**
   * Also reached from objectMethodI with its eight arguments. That wrapper puts paramInt first, so
   * its own Object lands in arg2 and every later argument shifts by one.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, int arg3, long arg4, long arg5, boolean arg6, int arg7, Object arg8, Object arg9);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, int arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4);
  /**
   * A two-dimensional double array is an Object[] whose elements are double[]. It still needs
   * exactly this overload here, since none takes Object[] in that position.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int arg1, double[] arg2, double[][] arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, long arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, Object arg2, long arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, boolean arg8);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, Object arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, Object arg2, Object arg3, long arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, Object arg2, boolean arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, boolean arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, long arg1, boolean arg2, boolean arg3, Object arg4);
  /**
   * Also reached from objectMethodL(), which forwards paramObject as the only argument.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, double arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, float arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, float arg3, float arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, int arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, boolean arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, long arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, long arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, int arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, Object arg4, int arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, boolean arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, long arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, long arg3, int arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, long arg3, Object arg4, long arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, float arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4);
  /**
   * Also reached from objectMethodL(Object, Object, int, float), with paramObject prepended as
   * arg1.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4, float arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, long arg4, boolean arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, long arg4, boolean arg5, boolean arg6);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, float arg5);
  /**
   * Also reached from objectMethodL(Object, Object, Object, int, Object), which puts paramObject
   * ahead of the three Objects so that the int lands fifth.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6);
  /**
   * Also reached from objectMethodL with four Objects; paramObject becomes the first of the five.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
  /**
   * Also reached from objectMethodL with six Objects, which adds paramObject as the seventh in
   * front.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
  /**
   * Thirteen parameters counting the leading three. Both objectMethod with ten Objects and
   * objectMethodL with nine, plus paramObject, land here.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, boolean arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, boolean arg4, Object arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3, boolean arg4);
  /**
   * Also reached from objectMethodL(Object, int[], int, int, int[]); paramObject fills arg1 and
   * the caller's Object becomes arg2.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int[] arg3, int arg4, int arg5, int[] arg6);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object[] arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object[] arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2, Object arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2, boolean arg3);
  /**
   * Also reached from objectMethodL with four booleans, which sends paramObject ahead of them.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2, boolean arg3, boolean arg4, boolean arg5);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, byte[] arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object[] arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object arg1, Object[] arg2, Object[] arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, boolean arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, boolean arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, boolean arg1, Object arg2, Object arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, boolean arg1, boolean arg2);
  /**
   * A byte[] argument picks this overload over the Object one. A null argument does not compile
   * against these one-argument natives, because byte[], char[] and Object[] are unrelated.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2, int arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2, int arg3, Object arg4);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1, Object arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, byte[] arg1, boolean arg2);
  /**
   * A String is not a char[]; passed alone, it lands on the Object overload.
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, char[] arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, float[] arg1, int arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int[] arg1, int arg2);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, int[] arg1, double[] arg2, double[][] arg3);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object[] arg1);
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object[] arg1, boolean arg2, Object arg3);
  /**
   * A String[][] argument selects this overload rather than the Object[] one, because Object[][]
   * is a subtype of Object[].
   */
  public native static Object callObjectMethod (int position, Object obj, boolean useNone, Object[][] arg1);

  /**
   * The single short-returning native. Its wrapper is shortMethod(Object, int), and an int second
   * argument is needed exactly.
   */
  public native static short callShortMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);

  /**
   * Void natives return nothing, so the outcomes visible from Java are side effects and any
   * exception left pending by the native call, which surfaces through the wrapper.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone);
  /**
   * The only byte parameter among all the natives. An int literal does not narrow to byte, so a
   * cast is needed to land here.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, byte arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double arg1, float arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double arg1, double[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double arg1, float[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double arg1, float[] arg2, float[] arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6);
  /**
   * Eleven parameters: seven floats then one int. Int values passed in the float positions widen
   * to float silently.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6, float arg7, int arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, int arg3, int arg4, float[] arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, float arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, double arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, float arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, float arg2, float arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, float arg2, float arg3, int arg4, float arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, float arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, float arg3, float arg4, float arg5, float arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, float arg3, long arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, float arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, float arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4, int arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, float arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3, int arg4, float arg5, float arg6, float arg7, float arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3, int arg4, float arg5, float arg6, float arg7, float arg8, Object arg9);
  /**
   * Also reached from voidMethodI(int, Object, Object, Object, Object, float), which supplies
   * paramInt first. The wrapper's own int therefore becomes arg2.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, int arg2, Object arg3, Object arg4, Object arg5, Object arg6, float arg7);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, long arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, float arg3, int arg4, float arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4, Object arg5);
  /**
   * Thirteen parameters counting the leading three: an int, four Objects and five ints.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4, Object arg5, int arg6, int arg7, int arg8, int arg9, int arg10);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object arg2, boolean arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, boolean arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, boolean arg2, float arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, byte[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, float[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int arg1, Object[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, long arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, long arg1, long arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, long arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, long arg1, Object arg2, Object arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, double arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, double arg3, double arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, float arg3, float[] arg4, int arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, double arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, float arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3, int arg4, int arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, long arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3);
  /**
   * Also reached from voidMethodL(int, Object, int, boolean), with paramObject as arg1.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, int arg4, boolean arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, Object arg4, Object arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object arg3, boolean arg4);
  /**
   * The only void overload with a short parameter. An int third argument does not narrow to short,
   * so (o, 1, 2) resolves to (Object, int, int), and a cast such as (short) 2 is needed to land
   * here.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, short arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, byte[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, double[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, float[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, int[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, long[] arg3, boolean arg4);
  /**
   * Also reached from voidMethodL(int, Object[], int, boolean), which sends paramObject first.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object[] arg3, int arg4, boolean arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, Object[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int arg2, boolean[] arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, long arg2);
  /**
   * Also reached from voidMethodL(long, long, Object), with paramObject in front of the two longs.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, long arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, long arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, float arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, float arg3, int arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, float arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, float arg4, Object arg5, Object arg6, int arg7, int arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, int arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, int arg4, int arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, Object arg4, Object arg5, Object arg6, int arg7, Object arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, Object arg4, Object arg5, Object arg6, int arg7, Object arg8, long arg9);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, Object arg4, Object arg5, boolean arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, int arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, float arg4, float arg5, Object[] arg6, float[] arg7);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4, int arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4, int arg5, int arg6, int arg7, int arg8);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4, int arg5, int[] arg6, int arg7);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, int arg4, boolean arg5);
  /**
   * Also reached from voidMethodL(Object, Object, long), which adds paramObject as the first of
   * the three Objects.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, long arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, float arg5, int arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, boolean arg4, long arg5);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, boolean arg4, boolean arg5, long arg6);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object arg3, Object[] arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, boolean arg3, Object arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, float[] arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object arg2, Object[] arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, boolean arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, byte[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, byte[] arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, double[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, float[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, int[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, long[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, Object[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object arg1, boolean[] arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, int arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, int arg2, boolean arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, Object arg2, Object[] arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, boolean arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, boolean arg1, boolean arg2, boolean arg3, boolean arg4);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, byte[] arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, byte[] arg1, int arg2, int arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, byte[] arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double[] arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float[] arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, float[] arg1, int arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int[] arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int[] arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, int[] arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, long[] arg1, Object arg2, Object arg3);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object[] arg1);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object[] arg1, Object arg2);
  public native static void callVoidMethod (int position, Object obj, boolean useNone, Object[] arg1, Object arg2, Object arg3);
  /**
   * A double[][] argument picks this overload over the Object[] one as the more specific match.
   */
  public native static void callVoidMethod (int position, Object obj, boolean useNone, double[][] arg1);

  /**
   * Unlike the call natives, this takes no position, object or flag, and returns nothing. What it
   * does therefore cannot depend on any instance state here.
   */
  public static native void initMap();

  /**
   * Forwarded as position on each wrapper call. It is written by every setter, and it is public,
   * so it can also be changed directly between calls.
   */
  public int index;
  /**
   * Decides, in the plain wrappers, whether obj is null or target. It is true after setIndex(int)
   * or any setIndexWithValue, and false after setIndex(int, boolean, Object). The suffixed
   * wrappers do not read it.
   */
  public boolean isStatic;
  /**
   * Forwarded as useNone by the plain wrappers. For an instance configuration it is the inverse of
   * isVirtual: setIndex(4, false, o) makes it true. Each static setter resets it to false, and the
   * suffixed wrappers pass false regardless.
   */
  public boolean isOverride;
  /**
   * Receiver passed as obj when isStatic is false. The static setters leave it in place, so it
   * keeps referencing the last receiver after a switch to a static configuration, though it is not
   * passed then.
   */
  public Object target;
  /**
   * Stored argument values, each written by the setIndexWithValue overload of the same type.
   * Setting one leaves the others as they were, so a value from an earlier configuration stays
   * until its own type is set again.
   */
  char paramChar;
  byte paramByte;
  short paramShort;
  /**
   * Read by booleanMethodI, objectMethodI and voidMethodI, each of which passes it ahead of its
   * own arguments.
   */
  int paramInt;
  /**
   * Read by longMethodJ as the first of its three longs.
   */
  long paramLong;
  boolean paramBoolean;
  /**
   * Read by floatMethodF as the first of its six floats.
   */
  float paramFloat;
  double paramDouble;
  /**
   * Read by every L-suffixed wrapper as its first forwarded argument. It holds a reference, so
   * that object stays reachable until another setIndexWithValue(int, Object) replaces it.
   */
  Object paramObject;

  /**
   * Pattern shared by each plain wrapper: both branches call the same native overload with the
   * same arguments and differ only in passing null or target as obj. The fields are read at call
   * time. After setIndex(7), this passes 7, null, false; after setIndex(7, true, t), it passes 7,
   * t, false.
   */
  public boolean booleanMethod () {
    return isStatic ? callBooleanMethod(index, null, isOverride) : callBooleanMethod(index, target, isOverride);
  }
  /**
   * booleanMethod('a', 1) does not compile: booleanMethod(int, int) is also applicable, and
   * neither is more specific. Write the second argument as a long, such as 1L, to reach this
   * overload.
   */
  public boolean booleanMethod (char arg1, long arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (float arg1, float arg2, float arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * char, byte and short arguments widen to int and land here. A long literal picks
   * booleanMethod(long) instead.
   */
  public boolean booleanMethod (int arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  /**
   * booleanMethod(1, 2) resolves to (int, int), not here, because int is more specific than float.
   * A float second argument such as 2f is needed for this one.
   */
  public boolean booleanMethod (int arg1, float arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (int arg1, int arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (int arg1, int arg2, Object arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (int arg1, int arg2, Object arg3, Object arg4, float arg5, float arg6) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  /**
   * booleanMethod(1, Integer.valueOf(2)) lands here with the boxed value, not on (int, int). Java
   * tries matches by subtyping before it tries unboxing, and Integer is an Object.
   */
  public boolean booleanMethod (int arg1, Object arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (int arg1, Object arg2, int arg3, Object arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (int arg1, Object arg2, Object arg3, int arg4, Object arg5) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public boolean booleanMethod (int arg1, Object arg2, Object arg3, Object arg4, int arg5) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  /**
   * An int argument goes to booleanMethod(int) as the more specific match, so only long values or
   * explicit casts reach this.
   */
  public boolean booleanMethod (long arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  public boolean booleanMethod (long arg1, Object arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * booleanMethod(null) does not compile: null also fits the byte[] and int[] overloads, and those
   * two are unrelated. Callers cast null to the intended parameter type.
   */
  public boolean booleanMethod (Object arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  public boolean booleanMethod (Object arg1, float arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (Object arg1, float arg2, long arg3, Object arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (Object arg1, int arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (Object arg1, int arg2, int arg3, boolean arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (Object arg1, int arg2, Object arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * An int[] first argument is not an Object[]; with an Object second argument, it lands here
   * rather than on booleanMethod(Object[], Object).
   */
  public boolean booleanMethod (Object arg1, Object arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (Object arg1, Object arg2, float arg3, long arg4, double arg5, double arg6) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public boolean booleanMethod (Object arg1, Object arg2, int arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (Object arg1, Object arg2, int arg3, int arg4, int arg5, int arg6) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public boolean booleanMethod (Object arg1, Object arg2, long arg3, Object arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (Object arg1, Object arg2, Object arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (Object arg1, Object arg2, Object arg3, int arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (Object arg1, Object arg2, Object arg3, Object arg4) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public boolean booleanMethod (Object arg1, Object arg2, Object arg3, Object arg4, int arg5) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public boolean booleanMethod (Object arg1, Object arg2, Object arg3, Object arg4, int arg5, int arg6) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public boolean booleanMethod (Object arg1, Object arg2, boolean arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (Object arg1, boolean arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (Object arg1, boolean[] arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * Boolean.TRUE passed alone lands on booleanMethod(Object), not here, because the subtype match
   * to Object wins before unboxing is considered.
   */
  public boolean booleanMethod (boolean arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  public boolean booleanMethod (boolean arg1, int arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (boolean arg1, boolean arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  public boolean booleanMethod (boolean arg1, boolean arg2, long arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (byte[] arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  /**
   * The byte[] and the two ints reach the native as given. Any bounds relationship between them is
   * not checked on the Java side.
   */
  public boolean booleanMethod (byte[] arg1, int arg2, int arg3) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2, arg3) : callBooleanMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public boolean booleanMethod (int[] arg1) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1) : callBooleanMethod(index, target, isOverride, arg1);
  }
  public boolean booleanMethod (int[] arg1, int arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * A String[] first argument lands here rather than on booleanMethod(Object, Object), as the more
   * specific match.
   */
  public boolean booleanMethod (Object[] arg1, Object arg2) {
    return isStatic ? callBooleanMethod(index, null, isOverride, arg1, arg2) : callBooleanMethod(index, target, isOverride, arg1, arg2);
  }

  /**
   * Skips the isStatic check: it always passes null as obj and false as useNone, whatever target
   * and isOverride hold, and inserts paramInt before its own arguments. After setIndexWithValue(3,
   * 42), booleanMethodI(a, b, 5, c) sends 3, null, false, 42, a, b, 5, c.
   */
  public boolean booleanMethodI (Object arg1, Object arg2, int arg3, Object arg4) {
    return callBooleanMethod(index, null, false, paramInt, arg1, arg2, arg3, arg4);
  }

  /**
   * Same shape with the int at the end. After setIndexWithValue(2, 9), booleanMethodI(a, b, c, 1)
   * sends 2, null, false, 9, a, b, c, 1 to the native with an int on each side of three Objects.
   */
  public boolean booleanMethodI (Object arg1, Object arg2, Object arg3, int arg4) {
    return callBooleanMethod(index, null, false, paramInt, arg1, arg2, arg3, arg4);
  }

  /**
   * Sends paramObject alone. After setIndex(5, true, t) followed by setIndexWithValue(6, o), this
   * sends 6, null, false, o; t is not involved.
   */
  public boolean booleanMethodL () {
    return callBooleanMethod(index, null, false, paramObject);
  }

  /**
   * Returns the native result unchanged. An exception left pending by the native call surfaces
   * here instead of a value.
   */
  public double doubleMethod () {
    return isStatic ? callDoubleMethod(index, null, isOverride) : callDoubleMethod(index, target, isOverride);
  }
  public double doubleMethod (double arg1) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1) : callDoubleMethod(index, target, isOverride, arg1);
  }
  public double doubleMethod (double arg1, double arg2) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2) : callDoubleMethod(index, target, isOverride, arg1, arg2);
  }
  public double doubleMethod (double arg1, double arg2, double arg3) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2, arg3) : callDoubleMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * doubleMethod(2, 3) lands here with 2 widened to 2.0, since this is the only two-argument
   * overload that accepts ints without boxing.
   */
  public double doubleMethod (double arg1, int arg2) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2) : callDoubleMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * An int argument lands here, not on doubleMethod(double), because float is the more specific
   * widening target. 16777217 arrives as 16777216.0f; cast to double to reach the double overload
   * exactly.
   */
  public double doubleMethod (float arg1) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1) : callDoubleMethod(index, target, isOverride, arg1);
  }
  /**
   * doubleMethod(Double.valueOf(2.0)) lands here with the boxed value, because the subtype match
   * to Object is found before unboxing is tried.
   */
  public double doubleMethod (Object arg1) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1) : callDoubleMethod(index, target, isOverride, arg1);
  }
  public double doubleMethod (Object arg1, int arg2) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2) : callDoubleMethod(index, target, isOverride, arg1, arg2);
  }
  public double doubleMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2, arg3) : callDoubleMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public double doubleMethod (Object arg1, Object arg2) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1, arg2) : callDoubleMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * A String[] lands here; an int[] has no overload of its own and goes to doubleMethod(Object).
   */
  public double doubleMethod (Object[] arg1) {
    return isStatic ? callDoubleMethod(index, null, isOverride, arg1) : callDoubleMethod(index, target, isOverride, arg1);
  }

  /**
   * Returns the native float result unchanged, with null or target chosen as in the other plain
   * wrappers.
   */
  public float floatMethod () {
    return isStatic ? callFloatMethod(index, null, isOverride) : callFloatMethod(index, target, isOverride);
  }
  /**
   * A long argument widens to float and lands here, since there is no long overload. A double
   * argument fits no primitive overload, is boxed to Double and goes to floatMethod(Object).
   */
  public float floatMethod (float arg1) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1) : callFloatMethod(index, target, isOverride, arg1);
  }
  public float floatMethod (float arg1, float arg2, float arg3) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public float floatMethod (float arg1, float arg2, float arg3, float arg4) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public float floatMethod (float arg1, float arg2, float arg3, float arg4, float arg5, float arg6) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  /**
   * floatMethod(1, 2, true) lands here with both ints widened to float, since no other
   * three-argument overload takes a trailing boolean.
   */
  public float floatMethod (float arg1, float arg2, boolean arg3) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * A char or short argument widens to int and lands here rather than on floatMethod(float). For
   * example, 'A' arrives as 65.
   */
  public float floatMethod (int arg1) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1) : callFloatMethod(index, target, isOverride, arg1);
  }
  public float floatMethod (Object arg1) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1) : callFloatMethod(index, target, isOverride, arg1);
  }
  public float floatMethod (Object arg1, int arg2) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2) : callFloatMethod(index, target, isOverride, arg1, arg2);
  }
  public float floatMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * Two Objects and an int. Passing a long as the third argument matches no overload here and
   * fails to compile.
   */
  public float floatMethod (Object arg1, Object arg2, int arg3) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2, arg3) : callFloatMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public float floatMethod (Object arg1, boolean arg2) {
    return isStatic ? callFloatMethod(index, null, isOverride, arg1, arg2) : callFloatMethod(index, target, isOverride, arg1, arg2);
  }

  /**
   * Passes null, false and then paramFloat ahead of its five floats, landing on the six-float
   * native. After setIndexWithValue(1, 0.5f), floatMethodF(1f, 2f, 3f, 4f, 5f) sends 1, null,
   * false, 0.5f, 1f, 2f, 3f, 4f, 5f.
   */
  public float floatMethodF (float arg1, float arg2, float arg3, float arg4, float arg5) {
    return callFloatMethod(index, null, false, paramFloat, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Returns the native int result unchanged, with obj chosen by isStatic.
   */
  public int intMethod () {
    return isStatic ? callIntMethod(index, null, isOverride) : callIntMethod(index, target, isOverride);
  }
  /**
   * A float argument lands here, since there is no float overload; 0.1f arrives as
   * 0.10000000149011612. A long argument goes to intMethod(long) instead.
   */
  public int intMethod (double arg1) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1) : callIntMethod(index, target, isOverride, arg1);
  }
  public int intMethod (float arg1, float arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (float arg1, float arg2, float arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * A short, byte or char argument widens to int and lands here, while a long literal goes to
   * intMethod(long).
   */
  public int intMethod (int arg1) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1) : callIntMethod(index, target, isOverride, arg1);
  }
  public int intMethod (int arg1, int arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (int arg1, int arg2, float arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (int arg1, int arg2, float arg3, float arg4) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callIntMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public int intMethod (int arg1, int arg2, int arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * intMethod(1, 2, "x") lands here. intMethod(1, 2, 3) goes to (int, int, int) instead, because
   * matches that avoid boxing are preferred.
   */
  public int intMethod (int arg1, int arg2, Object arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }    
  public int intMethod (int arg1, Object arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (int arg1, int[] arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (long arg1) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1) : callIntMethod(index, target, isOverride, arg1);
  }
  public int intMethod (long arg1, long arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * A String argument lands here. A String[], or a bare null, goes to intMethod(Object[]), since
   * Object[] is more specific than Object.
   */
  public int intMethod (Object arg1) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1) : callIntMethod(index, target, isOverride, arg1);
  }
  /**
   * Six arguments: one Object, four floats and a trailing int. Int values in the float positions
   * widen silently, so their order is not checked by type.
   */
  public int intMethod (Object arg1, float arg2, float arg3, float arg4, float arg5, int arg6) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callIntMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public int intMethod (Object arg1, int arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (Object arg1, long arg2, long arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (Object arg1, Object arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (Object arg1, Object arg2, int arg3, int arg4) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callIntMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }  
  public int intMethod (Object arg1, Object arg2, Object arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (Object arg1, Object arg2, Object arg3, Object arg4) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callIntMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public int intMethod (Object arg1, Object arg2, boolean arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (Object arg1, boolean arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * The three arrays must be exactly float[], int[], int[]; no other overload accepts this
   * combination.
   */
  public int intMethod (float[] arg1, int[] arg2, int[] arg3) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2, arg3) : callIntMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public int intMethod (int[] arg1, float[] arg2) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1, arg2) : callIntMethod(index, target, isOverride, arg1, arg2);
  }
  public int intMethod (Object[] arg1) {
    return isStatic ? callIntMethod(index, null, isOverride, arg1) : callIntMethod(index, target, isOverride, arg1);
  }

  /**
   * Sends paramObject alone, with null and false, ignoring target and isOverride.
   */
  public int intMethodL () {
    return callIntMethod(index, null, false, paramObject);
  }

  /**
   * Sends paramObject first, then its four floats and int, landing on the native that begins with
   * an Object.
   */
  public int intMethodL (float arg1, float arg2, float arg3, float arg4, int arg5) {
    return callIntMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Sends paramObject ahead of its two longs. After setIndexWithValue(8, o), intMethodL(1L, 2L)
   * sends 8, null, false, o, 1L, 2L.
   */
  public int intMethodL (long arg1, long arg2) {
    return callIntMethod(index, null, false, paramObject, arg1, arg2);
  }

  /**
   * Returns the native long result unchanged, with obj chosen by isStatic.
   */
  public long longMethod () {
    return isStatic ? callLongMethod(index, null, isOverride) : callLongMethod(index, target, isOverride);
  }
  /**
   * A single int or long argument lands here, widened to double, because no single-argument int or
   * long overload exists. Long.MAX_VALUE arrives as 9223372036854775808.0.
   */
  public long longMethod (double arg1) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1) : callLongMethod(index, target, isOverride, arg1);
  }  
  /**
   * Nine int arguments with nothing to tell them apart by type, so swapping two compiles silently.
   */
  public long longMethod (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) : callLongMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
  /**
   * longMethod(1, 2) lands here with 2 widened to 2L, since longMethod(long, long) is less
   * specific in its first parameter.
   */
  public long longMethod (int arg1, long arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }

  public long longMethod (long arg1, long arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }
  public long longMethod (long arg1, long arg2, long arg3, Object arg4) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callLongMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public long longMethod (long arg1, Object arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }
  public long longMethod (Object arg1) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1) : callLongMethod(index, target, isOverride, arg1);
  }
  public long longMethod (Object arg1, int arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }
  public long longMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3) : callLongMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * One Object then nine ints; thirteen parameters reach the native counting the leading three.
   */
  public long longMethod (Object arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) : callLongMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }
  public long longMethod (Object arg1, long arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * longMethod(o, 1, 2) lands on longMethod(Object, int, int), not here; a long second argument is
   * needed for this one.
   */
  public long longMethod (Object arg1, long arg2, int arg3) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3) : callLongMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public long longMethod (Object arg1, Object arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * The boolean sits between an Object and an int, so the argument order cannot be mixed up
   * without a compile error.
   */
  public long longMethod (Object arg1, Object arg2, boolean arg3, int arg4) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callLongMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public long longMethod (Object arg1, boolean arg2) {
    return isStatic ? callLongMethod(index, null, isOverride, arg1, arg2) : callLongMethod(index, target, isOverride, arg1, arg2);
  }

  /**
   * Sends paramLong ahead of its two longs and its Object. After setIndexWithValue(2, 10L),
   * longMethodJ(1L, 3L, o) sends 2, null, false, 10L, 1L, 3L, o.
   */
  public long longMethodJ (long arg1, long arg2, Object arg3) {
    return callLongMethod(index, null, false, paramLong, arg1, arg2, arg3);
  }

  /**
   * Returns the native result typed as Object; callers cast it to the type they expect.
   */
  public Object objectMethod () {
    return isStatic ? callObjectMethod(index, null, isOverride) : callObjectMethod(index, target, isOverride);
  }
  /**
   * A single float goes to objectMethod(float), an int to objectMethod(int) and a long to
   * objectMethod(long). Only double values, or values cast to double, land here.
   */
  public Object objectMethod (double arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (double arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (float arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  /**
   * objectMethod(1, 2, 3, 4) lands on objectMethod(int, int, int, int), not here, since int
   * matches are more specific than float ones.
   */
  public Object objectMethod (float arg1, float arg2, float arg3, float arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (float arg1, float arg2, float arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  public Object objectMethod (float arg1, Object arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (float arg1, float[] arg2, float[] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (float arg1, Object[] arg2, Object[] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * A short, byte or char argument widens to int and lands here, because this is the narrowest
   * primitive overload that accepts it.
   */
  public Object objectMethod (int arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (int arg1, float arg2, float arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (int arg1, int arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (int arg1, int arg2, int arg3, int arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  /**
   * Six ints and a float. An int in the last position widens to float, so this also takes seven
   * int arguments.
   */
  public Object objectMethod (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, float arg7) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  public Object objectMethod (int arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (int arg1, Object arg2, int arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * Mixes int, long and boolean positions. An int passed where arg4 or arg5 expects a long widens
   * silently, so type checking does not catch a misplaced int there.
   */
  public Object objectMethod (int arg1, Object arg2, int arg3, long arg4, long arg5, boolean arg6, int arg7, Object arg8, Object arg9) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
  public Object objectMethod (int arg1, Object arg2, int arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (int arg1, Object arg2, Object arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
 
  public Object objectMethod (int arg1, double[] arg2, double[][] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }

  /**
   * An int argument does not come here, since objectMethod(int) is more specific; only long values
   * or casts to long do.
   */
  public Object objectMethod (long arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (long arg1, long arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (long arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (long arg1, Object arg2, long arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, boolean arg8) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
  public Object objectMethod (long arg1, Object arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (long arg1, Object arg2, Object arg3, long arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (long arg1, Object arg2, boolean arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  public Object objectMethod (long arg1, boolean arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (long arg1, boolean arg2, boolean arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  /**
   * objectMethod(null) does not compile: null also fits byte[], char[], Object[] and Object[][],
   * and byte[] and char[] are unrelated. An int[] argument has no overload of its own and lands
   * here.
   */
  public Object objectMethod (Object arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (Object arg1, double arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, float arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, float arg2, float arg3, float arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, int arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, int arg2, int arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, int arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, int arg2, Object arg3, int arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, int arg2, Object arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, int arg2, boolean arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, long arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, long arg2, long arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, long arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * objectMethod(o, null) does not compile: null also fits the byte[] and Object[] second
   * parameters, and those two are unrelated.
   */
  public Object objectMethod (Object arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, Object arg2, int arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, Object arg2, int arg3, int arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, int arg3, Object arg4, int arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, int arg3, boolean arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, long arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, Object arg2, long arg3, int arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, long arg3, Object arg4, long arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, float arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, int arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, int arg4, float arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, long arg4, boolean arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, long arg4, boolean arg5, boolean arg6) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, float arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }  
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  /**
   * Ten Objects with no type differences; misordered arguments compile unnoticed.
   */
  public Object objectMethod (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, boolean arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, Object arg3, boolean arg4, Object arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, Object arg2, boolean arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, Object arg2, boolean arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, boolean arg3, boolean arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, Object arg2, int[] arg3, int arg4, int arg5, int[] arg6) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  public Object objectMethod (Object arg1, Object arg2, Object[] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, Object arg2, Object[] arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, boolean arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, boolean arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, boolean arg2, Object arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (Object arg1, boolean arg2, boolean arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (Object arg1, boolean arg2, boolean arg3, boolean arg4, boolean arg5) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
  }
  public Object objectMethod (Object arg1, byte[] arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, Object[] arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (Object arg1, Object[] arg2, Object[] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (boolean arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (boolean arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (boolean arg1, Object arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (boolean arg1, boolean arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  /**
   * A byte[] argument lands here rather than on objectMethod(Object), as the more specific match.
   */
  public Object objectMethod (byte[] arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (byte[] arg1, int arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (byte[] arg1, int arg2, int arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  public Object objectMethod (byte[] arg1, int arg2, int arg3, Object arg4) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3, arg4) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
  }
  public Object objectMethod (byte[] arg1, Object arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (byte[] arg1, boolean arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }  
  /**
   * A String is not a char[], so passing one lands on objectMethod(Object); a char[] is needed for
   * this.
   */
  public Object objectMethod (char[] arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (float[] arg1, int arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (int[] arg1, int arg2) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2) : callObjectMethod(index, target, isOverride, arg1, arg2);
  }
  public Object objectMethod (int[] arg1, double[] arg2, double[][] arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * A String[] lands here, and an Integer[] does too, as would any array of reference elements.
   */
  public Object objectMethod (Object[] arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }
  public Object objectMethod (Object[] arg1, boolean arg2, Object arg3) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1, arg2, arg3) : callObjectMethod(index, target, isOverride, arg1, arg2, arg3);
  }
  /**
   * A String[][] or double[][] argument lands here, since Object[][] is more specific than
   * Object[].
   */
  public Object objectMethod (Object[][] arg1) {
    return isStatic ? callObjectMethod(index, null, isOverride, arg1) : callObjectMethod(index, target, isOverride, arg1);
  }

  /**
   * Sends paramInt as the only argument, with null and false. After setIndexWithValue(4, 11), this
   * sends 4, null, false, 11, matching what objectMethod(11) would send after setIndex(4).
   */
  public Object objectMethodI () {
    return callObjectMethod(index, null, false, paramInt);
  }

  /**
   * Prepends paramInt, so the caller's Object becomes arg2 and each later argument moves one
   * position right on the native side.
   */
  public Object objectMethodI (Object arg1, int arg2, long arg3, long arg4, boolean arg5, int arg6, Object arg7, Object arg8) {
    return callObjectMethod(index, null, false, paramInt, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * Sends paramObject alone. isStatic and target are not consulted, so an instance configuration
   * from setIndex(int, boolean, Object) is not honored here.
   */
  public Object objectMethodL () {
    return callObjectMethod(index, null, false, paramObject);
  }

  /**
   * Prepends paramObject to two Objects, an int and a float.
   */
  public Object objectMethodL (Object arg1, Object arg2, int arg3, float arg4) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4);
  }

  /**
   * Prepends paramObject to three Objects, an int and one more Object.
   */
  public Object objectMethodL (Object arg1, Object arg2, Object arg3, int arg4, Object arg5) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Prepends paramObject to its four Objects, so five reach the native.
   */
  public Object objectMethodL (Object arg1, Object arg2, Object arg3, Object arg4) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4);
  }

  /**
   * Prepends paramObject to its six Objects, so seven reach the native.
   */
  public Object objectMethodL (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Prepends paramObject to nine Objects, reaching the widest Object native, with ten Objects
   * after the leading three parameters.
   */
  public Object objectMethodL (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }

  /**
   * Prepends paramObject ahead of an Object, two int arrays and two ints.
   */
  public Object objectMethodL (Object arg1, int[] arg2, int arg3, int arg4, int[] arg5) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Prepends paramObject to four booleans. After setIndexWithValue(1, o), objectMethodL(true,
   * false, true, false) sends 1, null, false, o, true, false, true, false.
   */
  public Object objectMethodL (boolean arg1, boolean arg2, boolean arg3, boolean arg4) {
    return callObjectMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4);
  }

  /**
   * Configures a static call. It leaves target and the param fields as they were; the plain
   * wrappers then pass null as obj and false as useNone.
   */
  public void setIndex (int index) {
    this.index = index;
    isStatic = true;
    isOverride = false;
  }

  /**
   * Configures an instance call on target. The plain wrappers then pass target as obj, and pass
   * useNone true when isVirtual is false.
   */
  public void setIndex (int index, boolean isVirtual, Object target) {
    this.index = index;
    this.target = target;
    // The check runs after index and target are assigned. A null target therefore throws with both
    // already overwritten, while isStatic and isOverride keep their earlier values.
    if (target == null) {
      throw new NullPointerException();
    }
    isStatic = false;
    // isVirtual false yields isOverride true, which the plain wrappers forward as useNone.
    isOverride = !isVirtual;
  }

  /**
   * Only a byte value selects this overload; an int literal needs a cast such as (byte) 1, or it
   * lands on the int overload.
   */
  public void setIndexWithValue (int index, byte paramByte) {
    this.index = index;
    isStatic = true;
    this.paramByte = paramByte;
    isOverride = false;
  }

  /**
   * A char literal such as 'A' lands here, not on the int overload, because char is an exact
   * match.
   */
  public void setIndexWithValue (int index, char paramChar) {
    this.index = index;
    isStatic = true;
    this.paramChar = paramChar;
    isOverride = false;
  }

  /**
   * Only double values land here. A float picks the float overload, and an int or long picks its
   * own overload.
   */
  public void setIndexWithValue (int index, double paramDouble) {
    this.index = index;
    isStatic = true;
    this.paramDouble = paramDouble;
    isOverride = false;
  }

  /**
   * setIndexWithValue(1, 2.5) passes a double literal and stores paramDouble, not paramFloat.
   * floatMethodF reads paramFloat, so the value must be a float such as 2.5f.
   */
  public void setIndexWithValue (int index, float paramFloat) {
    this.index = index;
    isStatic = true;
    this.paramFloat = paramFloat;
    isOverride = false;
  }

  /**
   * An int literal or a short lands here, the short widened to int. booleanMethodI, objectMethodI
   * and voidMethodI then read it.
   */
  public void setIndexWithValue (int index, int paramInt) {
    this.index = index;
    isStatic = true;
    this.paramInt = paramInt;
    isOverride = false;
  }

  /**
   * An int literal does not land here, since the int overload is more specific. longMethodJ reads
   * paramLong, so pass a long such as 5L.
   */
  public void setIndexWithValue (int index, long paramLong) {
    this.index = index;
    isStatic = true;
    this.paramLong = paramLong;
    isOverride = false;
  }

  /**
   * A boxed Integer lands here rather than on the int overload, because subtype matching to Object
   * is tried before unboxing. setIndexWithValue(1, null) also lands here and stores null.
   */
  public void setIndexWithValue (int index, Object paramObject) {
    this.index = index;
    isStatic = true;
    this.paramObject = paramObject;
    isOverride = false;
  }

  /**
   * A boolean literal lands here; a Boolean box goes to the Object overload instead.
   */
  public void setIndexWithValue (int index, boolean paramBoolean) {
    this.index = index;
    isStatic = true;
    this.paramBoolean = paramBoolean;
    isOverride = false;
  }

  /**
   * The one short-returning wrapper; the native result is returned unchanged.
   */
  public short shortMethod (Object arg1, int arg2) {
    return isStatic ? callShortMethod(index, null, isOverride, arg1, arg2) : callShortMethod(index, target, isOverride, arg1, arg2);
  }

  /**
   * Void wrappers use if/else with explicit returns instead of the ternary used by the returning
   * wrappers. The arguments passed are the same: null obj when isStatic is set, target otherwise,
   * and isOverride as useNone.
   */
  public void voidMethod () {
    if (isStatic) {
      callVoidMethod(index, null, isOverride);
      return;
    } else {
      callVoidMethod(index, target, isOverride);
      return;
    }
  }
  /**
   * Only a byte value reaches this; an int literal such as 1 goes to voidMethod(int), and a cast
   * to byte is needed to come here.
   */
  public void voidMethod (byte arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  /**
   * A single double lands here. A float goes to voidMethod(float) and a long to voidMethod(long).
   */
  public void voidMethod (double arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (double arg1, float arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (double arg1, double[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (double arg1, float[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (double arg1, float[] arg2, float[] arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  /**
   * An int argument does not come here, because voidMethod(int) is more specific than
   * voidMethod(float).
   */
  public void voidMethod (float arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2, float arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2, float arg3, float arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2, float arg3, float arg4, float arg5, float arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  /**
   * Seven floats and an int. Int values in float positions widen silently, so an int in the wrong
   * slot still compiles.
   */
  public void voidMethod (float arg1, float arg2, float arg3, float arg4, float arg5, float arg6, float arg7, int arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2, int arg3, int arg4, float[] arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (float arg1, float arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (float arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  /**
   * A short or char argument widens to int and lands here; 'A' arrives as 65.
   */
  public void voidMethod (int arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (int arg1, double arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, float arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, float arg2, float arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, float arg2, float arg3, int arg4, float arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (int arg1, float arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  /**
   * voidMethod(1, 2L) goes to voidMethod(int, long), and voidMethod(1, 2.0) to voidMethod(int,
   * double), instead of here.
   */
  public void voidMethod (int arg1, int arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, float arg3, float arg4, float arg5, float arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, float arg3, long arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, float arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3, float arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3, int arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3, int arg4, int arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, float arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, int arg2, Object arg3, int arg4, float arg5, float arg6, float arg7, float arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }

  /**
   * Adds a trailing Object to the otherwise identical eight-argument overload before it, giving
   * twelve parameters at the native.
   */
  public void voidMethod (int arg1, int arg2, Object arg3, int arg4, float arg5, float arg6, float arg7, float arg8, Object arg9) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      return;
    }
  }

  public void voidMethod (int arg1, int arg2, Object arg3, Object arg4, Object arg5, Object arg6, float arg7) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    }
  }

  public void voidMethod (int arg1, long arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, float arg3, int arg4, float arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, Object arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  /**
   * An int, four Objects and five ints; thirteen parameters reach the native.
   */
  public void voidMethod (int arg1, Object arg2, Object arg3, Object arg4, Object arg5, int arg6, int arg7, int arg8, int arg9, int arg10) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, Object arg2, boolean arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (int arg1, boolean arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, boolean arg2, float arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (int arg1, byte[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, float[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int arg1, Object[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  /**
   * An int argument goes to voidMethod(int) rather than here; only long values reach this.
   */
  public void voidMethod (long arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (long arg1, long arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (long arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (long arg1, Object arg2, Object arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  /**
   * voidMethod(null) does not compile, because null also fits the byte[], int[], float[], Object[]
   * and double[][] overloads, some of which are unrelated. An int[] argument has its own overload
   * and does not land here.
   */
  public void voidMethod (Object arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (Object arg1, double arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, float arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, float arg2, double arg3, double arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, float arg2, float arg3, float[] arg4, int arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }    
  public void voidMethod (Object arg1, float arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, float arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, double arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, float arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, int arg3, int arg4, int arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, int arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, long arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object arg3, int arg4, boolean arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object arg3, Object arg4, Object arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  /**
   * An int third argument goes to voidMethod(Object, int, int), not here, since int does not
   * narrow to short; pass (short) 2 to land here.
   */
  public void voidMethod (Object arg1, int arg2, short arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  /**
   * One of several (Object, int, array, boolean) overloads that differ only in array type. A null
   * third argument must be cast, since null fits all of them.
   */
  public void voidMethod (Object arg1, int arg2, byte[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, double[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, float[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, int[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, long[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object[] arg3, int arg4, boolean arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, Object[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, int arg2, boolean[] arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, long arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }

  public void voidMethod (Object arg1, long arg2, long arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }

  public void voidMethod (Object arg1, long arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }

  /**
   * A String[] second argument goes to voidMethod(Object, Object[]) instead, as the more specific
   * match.
   */
  public void voidMethod (Object arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, float arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, float arg3, int arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, float arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, float arg4, Object arg5, Object arg6, int arg7, int arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, int arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, int arg4, int arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, Object arg4, Object arg5, Object arg6, int arg7, Object arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, Object arg4, Object arg5, Object arg6, int arg7, Object arg8, long arg9) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, Object arg4, Object arg5, boolean arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, int arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, float arg4, float arg5, Object[] arg6, float[] arg7) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, int arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, int arg4, int arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, int arg4, int arg5, int[] arg6, int arg7) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, int arg4, boolean arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, long arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }

  public void voidMethod (Object arg1, Object arg2, Object arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, Object arg4, float arg5, int arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, boolean arg4, long arg5) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object arg3, boolean arg4, boolean arg5, long arg6) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4, arg5, arg6);
      return;
    }
  }        
  public void voidMethod (Object arg1, Object arg2, Object arg3, Object[] arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, boolean arg3, Object arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, float[] arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, Object arg2, Object[] arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, boolean arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, boolean arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, byte[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, byte[] arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object arg1, double[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, float[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, int[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, long[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, Object[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride,arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object arg1, boolean[] arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  /**
   * Boolean.TRUE passed alone goes to voidMethod(Object), not here, because subtype matching is
   * tried before unboxing.
   */
  public void voidMethod (boolean arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (boolean arg1, int arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (boolean arg1, int arg2, boolean arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (boolean arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (boolean arg1, Object arg2, Object[] arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (boolean arg1, boolean arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (boolean arg1, boolean arg2, boolean arg3, boolean arg4) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3, arg4);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3, arg4);
      return;
    }
  }
  /**
   * A byte[] argument lands here rather than on voidMethod(Object), as the more specific match.
   */
  public void voidMethod (byte[] arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (byte[] arg1, int arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (byte[] arg1, int arg2, int arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (byte[] arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (double[] arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (float[] arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (float[] arg1, int arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int[] arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (int[] arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (int[] arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (long[] arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  public void voidMethod (Object[] arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }
  public void voidMethod (Object[] arg1, Object arg2) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2);
      return;
    }
  }
  public void voidMethod (Object[] arg1, Object arg2, Object arg3) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1, arg2, arg3);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1, arg2, arg3);
      return;
    }
  }
  /**
   * A double[][] is also an Object[], so a double[][] argument picks this overload over
   * voidMethod(Object[]) as the more specific match.
   */
  public void voidMethod (double[][] arg1) {
    if (isStatic) {
      callVoidMethod(index, null, isOverride, arg1);
      return;
    } else {
      callVoidMethod(index, target, isOverride, arg1);
      return;
    }
  }

  /**
   * Sends null, false, then paramInt ahead of its own int, four Objects and float. After
   * setIndexWithValue(3, 7), voidMethodI(1, a, b, c, d, 0.5f) sends 3, null, false, 7, 1, a, b, c,
   * d, 0.5f.
   */
  public void voidMethodI (int arg1, Object arg2, Object arg3, Object arg4, Object arg5, float arg6) {
    callVoidMethod(index, null, false, paramInt, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Sends paramObject first, then the int, Object, int and boolean, ignoring target and
   * isOverride.
   */
  public void voidMethodL (int arg1, Object arg2, int arg3, boolean arg4) {
    callVoidMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4);
  }

  /**
   * Like the previous wrapper, but with an Object[] in the second slot, landing on the native that
   * takes an Object[] after the leading Object and int.
   */
  public void voidMethodL (int arg1, Object[] arg2, int arg3, boolean arg4) {
    callVoidMethod(index, null, false, paramObject, arg1, arg2, arg3, arg4);
  }

  /**
   * Sends paramObject ahead of two longs and an Object.
   */
  public void voidMethodL (long arg1, long arg2, Object arg3) {
    callVoidMethod(index, null, false, paramObject, arg1, arg2, arg3);
  }

  /**
   * Sends paramObject ahead of two Objects and a long, so three Objects precede the long at the
   * native.
   */
  public void voidMethodL (Object arg1, Object arg2, long arg3) {
    callVoidMethod(index, null, false, paramObject, arg1, arg2, arg3);
  }
}
