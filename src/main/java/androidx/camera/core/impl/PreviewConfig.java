/*
 * Holds one OptionsBundle and answers the Config, ImageOutputConfig, ThreadConfig and
 * UseCaseConfig queries for the preview use case. Except getConfig, which returns the bundle
 * itself, each query passes this object to a static helper and returns that helper's result. The
 * Config-level queries go to dkdwsyz_2, the image-output ones mostly to dkdwsys_2, and the
 * use-case ones to dkdwsyah_2 and dkdwsyr_2. Target, executor and event-callback lookups go to
 * helpers in androidx.camera.core.internal. The class keeps no state beyond the bundle, and its
 * only work of its own is unboxing the input format.
 */
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.ThreadConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Configuration for the {@link Preview} use case.
 */
@RequiresApi(21)
public final class PreviewConfig implements UseCaseConfig<Preview>, ImageOutputConfig, ThreadConfig {
    /**
     * Set once in the constructor and never reassigned; the reference is kept as given, so whoever
     * built the bundle still shares it.
     */
    @NonNull
    private final OptionsBundle mConfig;

    public PreviewConfig(@NonNull OptionsBundle internalConfig) {
        mConfig = internalConfig;
    }

    @NonNull
    @Override
    public Config getConfig() {
        // Returns the exact instance given to the constructor, typed as the wider Config
        // interface.
        return mConfig;
    }

    @Override
    public boolean containsOption(@NonNull Option opt) {
        // Like the other Config-level queries below, this passes this object rather than mConfig,
        // leaving the lookup to the static helper.
        return dkdwsyz_2.dkdwsya(this, opt);
    }

    @Override
    public void findOptions(@NonNull String idPrefix, @NonNull OptionMatcher matcher) {
        dkdwsyz_2.dkdwsyb(this, idPrefix, matcher);
    }

    @NonNull
    @Override
    public Set getPriorities(@NonNull Option id) {
        // The set comes back without a type argument, so its elements reach callers as Object.
        return dkdwsyz_2.dkdwsyd(this, id);
    }

    @NonNull
    @Override
    public Set listOptions() {
        return dkdwsyz_2.dkdwsye(this);
    }

    @Nullable
    @Override
    public Object retrieveOption(@NonNull Option opt) {
        return dkdwsyz_2.dkdwsyf(this, opt);
    }

    @Nullable
    @Override
    public Object retrieveOption(
            @NonNull Option opt, @Nullable Object valueIfMissing) {
        // The fallback is handed to the helper untouched, and the helper decides what counts as
        // missing.
        return dkdwsyz_2.dkdwsyg(this, opt, valueIfMissing);
    }

    @Nullable
    @Override
    public Object retrieveOptionWithPriority(
            @NonNull Option id, @NonNull OptionPriority priority) {
        return dkdwsyz_2.dkdwsyh(this, id, priority);
    }

    @Override
    public @NonNull OptionPriority getOptionPriority(@NonNull Option opt) {
        return dkdwsyz_2.dkdwsyc(this, opt);
    }

    // Implementations of the ImageInputConfig interface

    @Override
    public int getInputFormat() {
        // The helper's Object result is cast to Integer and unboxed, so a null result throws
        // NullPointerException and a non-Integer result throws ClassCastException.
        return (Integer) dkdwsyz_2.dkdwsyf(this, ImageInputConfig.OPTION_INPUT_FORMAT);
    }

    @NonNull
    @Override
    public Class getTargetClass() {
        // Target class and target name lookups come from helpers in androidx.camera.core.internal,
        // named in full at each call.
        return androidx.camera.core.internal.dkdwsyd_2.dkdwsya(this);
    }

    @NonNull
    @Override
    public String getTargetName() {
        return androidx.camera.core.internal.dkdwsyd_2.dkdwsyc(this);
    }

    @Override
    @NonNull
    public Class getTargetClass(@Nullable Class valueIfMissing) {
        return androidx.camera.core.internal.dkdwsyd_2.dkdwsyb(this, valueIfMissing);
    }

    @Override
    public String getTargetName(@Nullable String valueIfMissing) {
        return androidx.camera.core.internal.dkdwsyd_2.dkdwsyd(this, valueIfMissing);
    }

    @Nullable
    @Override
    public Size getDefaultResolution() {
        // The resolution getters come in pairs, a no-argument form and a form taking a fallback,
        // and each form goes to its own dkdwsys_2 method.
        return dkdwsys_2.dkdwsyd(this);
    }

    @Nullable
    @Override
    public Size getDefaultResolution(@Nullable Size valueIfMissing) {
        return dkdwsys_2.dkdwsye(this, valueIfMissing);
    }

    @Nullable
    @Override
    public Size getMaxResolution() {
        return dkdwsys_2.dkdwsyf(this);
    }

    @Nullable
    @Override
    public Size getMaxResolution(@Nullable Size valueIfMissing) {
        return dkdwsys_2.dkdwsyg(this, valueIfMissing);
    }

    @Override
    public int getSurfaceOccupancyPriority(int valueIfMissing) {
        // This overload sits among the image-output methods but goes to dkdwsyah_2, the same
        // helper the no-argument form further down uses.
        return dkdwsyah_2.dkdwsyl(this, valueIfMissing);
    }

    @Override
    @Nullable
    public List getSupportedResolutions(
            @Nullable List valueIfMissing) {
        return dkdwsys_2.dkdwsyl(this, valueIfMissing);
    }

    @Nullable
    @Override
    public List getSupportedResolutions() {
        return dkdwsys_2.dkdwsyk(this);
    }

    @Nullable
    @Override
    public List getCustomOrderedResolutions(@Nullable List valueIfMissing) {
        return dkdwsys_2.dkdwsyc(this, valueIfMissing);
    }

    @Nullable
    @Override
    public List getCustomOrderedResolutions() {
        return dkdwsys_2.dkdwsyb(this);
    }

    @Nullable
    @Override
    public ResolutionSelector getResolutionSelector(@Nullable ResolutionSelector valueIfMissing) {
        return dkdwsys_2.dkdwsyj(this, valueIfMissing);
    }

    @Nullable
    @Override
    public ResolutionSelector getResolutionSelector() {
        return dkdwsys_2.dkdwsyi(this);
    }

    @Override
    public boolean hasTargetAspectRatio() {
        // getTargetAspectRatio has no fallback overload, so this is the only presence test this
        // class offers for the aspect ratio.
        return dkdwsys_2.dkdwsyr(this);
    }

    @Override
    public int getTargetAspectRatio() {
        return dkdwsys_2.dkdwsym(this);
    }

    @Nullable
    @Override
    public Size getTargetResolution(@Nullable Size valueIfMissing) {
        return dkdwsys_2.dkdwsyo(this, valueIfMissing);
    }

    @Nullable
    @Override
    public Size getTargetResolution() {
        return dkdwsys_2.dkdwsyn(this);
    }

    @Override
    public int getTargetRotation(int valueIfMissing) {
        return dkdwsys_2.dkdwsyq(this, valueIfMissing);
    }

    @Override
    public int getTargetRotation() {
        return dkdwsys_2.dkdwsyp(this);
    }

    @Override
    public int getMirrorMode(int valueIfMissing) {
        return dkdwsys_2.dkdwsyh(this, valueIfMissing);
    }

    @Override
    public int getAppTargetRotation(int valueIfMissing) {
        // App target rotation is offered only in the fallback form in this class.
        return dkdwsys_2.dkdwsya(this, valueIfMissing);
    }

    @NonNull
    @Override
    public Executor getBackgroundExecutor(@NonNull Executor valueIfMissing) {
        // The executor lookups use a third helper from androidx.camera.core.internal; this form
        // takes a fallback executor.
        return androidx.camera.core.internal.dkdwsye_2.dkdwsyb(this, valueIfMissing);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Executor getBackgroundExecutor() {
        return androidx.camera.core.internal.dkdwsye_2.dkdwsya(this);
    }

    // Implementations of the UseCaseConfig interface
    @Override
    public boolean isZslDisabled(boolean valueIfMissing) {
        // The ZSL and high-resolution flags both take a caller-supplied default and are both read
        // through dkdwsyah_2.
        return dkdwsyah_2.dkdwsyq(this, valueIfMissing);
    }

    @Override
    public boolean isHigResolutionDisabled(boolean valueIfMissing) {
        return dkdwsyah_2.dkdwsyp(this, valueIfMissing);
    }

    @Override
    @NonNull
    public CaptureConfig.OptionUnpacker getCaptureOptionUnpacker() {
        // Capture and session option unpackers follow the same pattern of a plain form and a
        // fallback form.
        return dkdwsyah_2.dkdwsya(this);
    }

    @Override
    public CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(
            @Nullable CaptureConfig.OptionUnpacker valueIfMissing) {
        return dkdwsyah_2.dkdwsyb(this, valueIfMissing);
    }

    @Override
    @NonNull
    public SessionConfig.OptionUnpacker getSessionOptionUnpacker() {
        return dkdwsyah_2.dkdwsyi(this);
    }

    @Override
    public SessionConfig.OptionUnpacker getSessionOptionUnpacker(
            @Nullable SessionConfig.OptionUnpacker valueIfMissing) {
        return dkdwsyah_2.dkdwsyj(this, valueIfMissing);
    }

    @Override
    public int getSurfaceOccupancyPriority() {
        return dkdwsyah_2.dkdwsyk(this);
    }

    @NonNull
    @Override
    public DynamicRange getDynamicRange() {
        // Dynamic range is the only use-case value served by dkdwsyr_2, and hasDynamicRange below
        // goes to the same helper.
        return dkdwsyr_2.dkdwsya(this);
    }

    @Override
    public boolean hasDynamicRange() {
        return dkdwsyr_2.dkdwsyc(this);
    }

    @NonNull
    @Override
    public Range getTargetFrameRate() {
        // The frame-rate Range is returned without its element type.
        return dkdwsyah_2.dkdwsym(this);
    }

    @Override
    @NonNull
    public Range getTargetFrameRate(@NonNull Range valueIfMissing) {
        return dkdwsyah_2.dkdwsyn(this, valueIfMissing);
    }

    @Override
    public int getPreviewStabilizationMode() {
        // Preview and video stabilization modes are separate options, each read by its own
        // dkdwsyah_2 method with no fallback.
        return dkdwsyah_2.dkdwsyh(this);
    }

    @Override
    public int getVideoStabilizationMode() {
        return dkdwsyah_2.dkdwsyo(this);
    }

    @Override
    @NonNull
    public UseCaseConfigFactory.CaptureType getCaptureType() {
        return dkdwsyah_2.dkdwsyc(this);
    }

    @Override
    public CaptureConfig getDefaultCaptureConfig() {
        // Default capture and session configs each have a plain form and a form taking a default
        // value.
        return dkdwsyah_2.dkdwsyd(this);
    }

    @Nullable
    @Override
    public CaptureConfig getDefaultCaptureConfig(@Nullable CaptureConfig defaultValue) {
        return dkdwsyah_2.dkdwsye(this, defaultValue);
    }

    @Override
    public SessionConfig getDefaultSessionConfig() {
        return dkdwsyah_2.dkdwsyf(this);
    }

    @Nullable
    @Override
    public SessionConfig getDefaultSessionConfig(@Nullable SessionConfig defaultValue) {
        return dkdwsyah_2.dkdwsyg(this, defaultValue);
    }

    @NonNull
    @Override
    public UseCase.EventCallback getUseCaseEventCallback() {
        // The event callback is the last lookup and, like the target and executor lookups, uses a
        // helper from androidx.camera.core.internal.
        return androidx.camera.core.internal.dkdwsyf_2.dkdwsya(this);
    }

    @Nullable
    @Override
    public UseCase.EventCallback getUseCaseEventCallback(@Nullable UseCase.EventCallback valueIfMissing) {
        return androidx.camera.core.internal.dkdwsyf_2.dkdwsyb(this, valueIfMissing);
    }
}
