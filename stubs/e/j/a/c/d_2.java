// Stand-in for XXPermissions' OnPermissionCallback (not served).
package e.j.a.c;

import java.util.List;

public interface d_2 {
    void a(boolean all, List<String> granted, List<String> denied);
}
