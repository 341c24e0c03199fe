/*
 * load fills the router's map with one entry per path: seventeen activity routes and one task
 * handler. Activity rows name their class as a string, so no activity class is loaded when the
 * table is filled. The handler goes through putHandler, which resolves the class by reflection and
 * wraps its construction in an IRouterProxy. If that class is absent, the path is never
 * registered, and a lookup for it finds nothing.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.store.IRouterProxy;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * The route table the DRouter Gradle plugin would generate from the {@code @Router} annotations
 * (Maven has no plugin). Keys are "scheme@@host$$path"; every route here has no scheme or host.
 * Activities are registered by class name (RouterMeta supports that). A handler is made through
 * its proxy; it is found by name so that a handler not yet in the build is simply left out.
 */
public class RouterLoader extends MetaLoader {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Map data) {
        // Each key is "@@$$" followed by the same path passed to assembleRouter, with the empty
        // scheme before "@@" and the empty host before "$$". A new route copies this row with its
        // own path and class name, keeping the key and the path argument in step.
        data.put("@@$$/activity/guide", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/guide", "com.syderia.cam.ui.guide.GuideActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/picture/result", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/picture/result", "com.syderia.cam.ui.picture.PictureResultActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/puzzle/edit", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/puzzle/edit", "com.syderia.cam.ui.puzzle.PuzzleEditActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/puzzle/preview", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/puzzle/preview", "com.syderia.cam.ui.puzzle.PuzzlePreviewActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/bottom/watermark/setting", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/bottom/watermark/setting", "com.syderia.cam.ui.setting.BottomWatermarkSettingActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/camera/setting", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/camera/setting", "com.syderia.cam.ui.setting.CameraSettingActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/delay/take/photo/setting", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/delay/take/photo/setting", "com.syderia.cam.ui.setting.DelayTakePhotoSettingActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/photo/ratio/setting", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/photo/ratio/setting", "com.syderia.cam.ui.setting.PhotoRatioSettingActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/video/preview", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/video/preview", "com.syderia.cam.ui.video.VideoPreviewActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/video/wm/edit", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/video/wm/edit", "com.syderia.cam.ui.video.edit.VideoWatermarkEditActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/crop/image", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/crop/image", "com.syderia.common.ui.crop.ImageCropActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/address/change", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/address/change", "com.syderia.location.ui.change.AddressChangeActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/address/level", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/address/level", "com.syderia.location.ui.level.AddressLevelActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/location", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/location", "com.syderia.location.ui.location.LocationActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/member", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/member", "com.syderia.member.page.MemberActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/about/us", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/about/us", "com.syderia.setting.ui.about.AboutUsActivity", null, null, null, 0, 0, false));
        data.put("@@$$/activity/user/feedback", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/activity/user/feedback", "com.syderia.setting.ui.feedback.UserFeedbackActivity", null, null, null, 0, 0, false));
        // Registered after the activities; a missing handler class leaves out only this path.
        putHandler(data, "/task/app/init", "com.syderia.cam.app.AppInitHandler");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void putHandler(Map data, String path, String className) {
        // Declared final so the anonymous proxy below can capture it.
        final Class<?> handlerClass;
        try {
            // Class.forName also initializes the class, so its static initializers run at this
            // point.
            handlerClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A silent return: no entry is added and nothing is logged.
            return;
        }
        // The proxy builds handlers from the resolved class, so this file needs no compile-time
        // reference to it.
        IRouterProxy proxy = new IRouterProxy() {
            @Override
            public Object newInstance(android.content.Context context) {
                try {
                    // The context is ignored. The class needs an accessible no-argument
                    // constructor, and any reflective failure, such as a private constructor, is
                    // rethrown unchecked. A class that is not an IRouterHandler fails the cast
                    // with ClassCastException.
                    return (IRouterHandler) handlerClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public Object callMethod(Object instance, String methodName, Object[] args)
                    throws RemoteMethodMatchException {
                // Method calls through the proxy never match: every one throws.
                throw new RemoteMethodMatchException();
            }
        };
        // The handler row passes the Class object and the proxy where activity rows pass a class
        // name and null.
        data.put("@@$$" + path, RouterMeta.build(RouterMeta.HANDLER)
                .assembleRouter("", "", path, handlerClass, proxy, null, null, 0, 0, false));
    }
}
