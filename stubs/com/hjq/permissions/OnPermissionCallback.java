// Stand-in for XXPermissions (com.hjq.permissions), not served on Maven Central: only the members this project calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all：请求的权限是否全部授予 */
    void onGranted(List<String> permissions, boolean all);

    /** never：其中有被永久拒绝（不再询问）的权限 */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
