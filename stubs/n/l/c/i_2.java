package n.l.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the shrinker's merged copy of Kotlin's null-check helpers
 * (kotlin.jvm.internal.Intrinsics) under the short name the app's files call. Each member hands
 * on to the library.
 */
public final class i_2 {
	private i_2() {}

	public static boolean a(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void b(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void c(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void d(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void e(Object value, String name) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	public static void k(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}
}
