package com.solbevia.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every screen and list row inflates its layout through the binding that the two mappers name for it. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutTheMappersNameInflatesIntoItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapper[] mappers = {new DataBinderMapperImpl(), new com.solbevia.sdk.DataBinderMapperImpl()};
        int named = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            for (DataBinderMapper mapper : mappers) {
                if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                    continue;
                }
                named++;
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
                assertNotNull(layout.getName(), binding);
                binding.executePendingBindings();
                // Each view the binding takes from the layout is there, so the screens that use it find it.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                            field.setAccessible(true);
                            assertNotNull(layout.getName() + ": " + field.getName(), field.get(binding));
                        }
                    }
                }
            }
        }
        assertEquals(59, named);
    }
}
