package com.ixtevo.yhcadsdk.sdk.base;

import com.ixtevo.yhcadsdk.sdk.base.api.YHCCustomController;

/**
 * Used when the app sets no custom controller.
 */
public class DefaultCustomController extends YHCCustomController {
}
