/*
 * Runs the BaseFragment injector first, so the inherited members are set, and then looks up the
 * holder. Both steps use the scope passed in.
 */
package ru.dranovik.prizrak.screens.barcode;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Adds the barcode holder on top of the base fragment members.
 */
public final class BarcodeCaptureFragmentMembersInjector implements MemberInjector<BarcodeCaptureFragment> {
    private MemberInjector baseInjector = new BaseFragmentMembersInjector();

    @Override
    public void inject(BarcodeCaptureFragment target, Scope provider) {
        baseInjector.inject(target, provider);
        // barcodeHolder is package-private in the fragment, so this injector has to stay in the
        // same package to assign it.
        target.barcodeHolder = provider.getInstance(BarcodeHolder.class);
    }
}
