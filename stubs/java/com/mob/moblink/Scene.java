// Stand-in for com.mob.moblink.Scene (MobLink, not served): a scene a link opens, a path and
// its parameters.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params;

    @Override
    public String toString() {
        return "Scene{path=" + path + ", params=" + params + "}";
    }
}
