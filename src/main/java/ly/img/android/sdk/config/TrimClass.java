/*
 * Copies trim limits and the force-trim mode onto the TrimSettings of a SettingsList. Durations
 * are given in seconds, and applyOn multiplies them by 1e9 and rounds them to whole nanoseconds. A
 * value of -1 marks a duration as unset, and the two durations handle that differently.
 */
package ly.img.android.sdk.config;

import editor.LockMode;

import app.util2.CoreUtils;

import math.MathUtils;

import java.util.concurrent.TimeUnit;

import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import errors.UnknownEnumException;

public final class TrimClass {
	/**
	 * A minimum applies only when it is ≥ 0. A maximum applies only when it is > 0; otherwise -1
	 * is written.
	 */
	public double minimumDuration = -1.0d;
	public double maximumDuration = -1.0d;
	public ForceTrimMode forceMode = ForceTrimMode.SILENT;
	public CanvasAction[] canvasActions;

	public final void applyOn(SettingsList settingsList) {
		TrimSettings trimSettings = (TrimSettings) settingsList.e(TrimSettings.class);
		// A minimum of 0.0 passes this check and is raised by the clamp below. A negative minimum
		// leaves the setting as it was.
		if (this.getMinimumDuration() >= 0.0d) {
			trimSettings.L0.e(
				trimSettings,
				TrimSettings.N0[5],
				Math.max(
					CoreUtils.convertTime(MathUtils.roundToLong(this.getMinimumDuration() * 1.0E9d), TimeUnit.NANOSECONDS, TimeUnit.NANOSECONDS),
					500000000L));
		}
		// For example, 10.0 s writes 10000000000. Any maximum ≤ 0 actively writes -1, whereas a
		// negative minimum writes nothing.
		if (this.getMaximumDuration() > 0.0d) {
			trimSettings.M(CoreUtils.convertTime(MathUtils.roundToLong(this.getMaximumDuration() * 1.0E9d), TimeUnit.NANOSECONDS, TimeUnit.NANOSECONDS));
		} else {
			trimSettings.M(-1L);
		}
		ForceTrimMode forceTrimModeValue = this.getForceMode();
		LockMode newMode;
		// A null forceMode throws a NullPointerException at this switch. The field starts as
		// SILENT.
		switch (forceTrimModeValue) {
			case SILENT:
				newMode = LockMode.SILENT;
				break;
			case ALWAYS:
				newMode = LockMode.ALWAYS;
				break;
			case IF_NEEDED:
				newMode = LockMode.IF_NEEDED;
				break;
			default:
				throw new UnknownEnumException(12);
		}
		trimSettings.G0.e(trimSettings, TrimSettings.N0[0], newMode);
	}

	public final ForceTrimMode getForceMode() {
		return this.forceMode;
	}
	public final double getMaximumDuration() {
		return this.maximumDuration;
	}
	public final double getMinimumDuration() {
		return this.minimumDuration;
	}
	public final CanvasAction[] getCanvasActions() {
		return this.canvasActions;
	}
	public final void setForceMode(ForceTrimMode forceMode) {
		this.forceMode = forceMode;
	}
	public final void setMaximumDuration(double maximumDuration) {
		this.maximumDuration = maximumDuration;
	}
	public final void setMinimumDuration(double minimumDuration) {
		this.minimumDuration = minimumDuration;
	}
	public final void setCanvasActions(CanvasAction[] canvasActions) {
		this.canvasActions = canvasActions;
	}
}
