package i.a.a.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Library helpers the shrinker merged into one class, under the short names their callers use;
 * each hands on to the library call it stood for.
 */
public final class a {
    private a() {}

    /** LayoutInflaterCompat.setFactory2. */
    public static void w0(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        LayoutInflaterCompat.setFactory2(inflater, factory);
    }

    /**
     * fragment-ktx's createViewModelLazy: the view model of the given class from the store, made
     * by the factory (the fragment's default factory when none is given) on first use.
     */
    public static <VM extends ViewModel> Lazy<VM> w(final Fragment fragment, final KClass<VM> viewModelClass,
                                                   final Function0<? extends ViewModelStore> storeProducer,
                                                   final Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new Lazy<VM>() {
            private VM cached;

            @Override
            public VM getValue() {
                if (cached == null) {
                    ViewModelProvider.Factory factory = factoryProducer != null
                            ? factoryProducer.invoke() : fragment.getDefaultViewModelProviderFactory();
                    cached = new ViewModelProvider(storeProducer.invoke(), factory)
                            .get(JvmClassMappingKt.getJavaClass(viewModelClass));
                }
                return cached;
            }

            @Override
            public boolean isInitialized() {
                return cached != null;
            }
        };
    }

    /**
     * documentfile's DocumentsContractApi19.queryForString: one column of the document, or the
     * default when the query fails or gives nothing.
     */
    public static String r0(Context context, Uri self, String column, String defaultValue) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(self, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
