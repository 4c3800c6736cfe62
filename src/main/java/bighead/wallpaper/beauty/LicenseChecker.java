package bighead.wallpaper.beauty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.elrimex.adsUtils.channels.UmengAnalytics;

class LicenseChecker {

  /**
   * Returns false and reports the event when the package name differs from the expected one.
   */
  public static boolean isOriginalPackage(Context context) {
    if (!context.getPackageName().equals("com.example.livewallpaper.ali156")) {
      UmengAnalytics.reportDecode(context, null, null);
      return false;
    }
    return true;
  }

  // asks to uninstall this copy and opens the original app in the market
  public static void redirectToOriginal(Context context) {
    Uri packageUri = Uri.parse("package:" + context.getPackageName());
    Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
    Intent intent2 = new Intent(Intent.ACTION_VIEW);
    intent2.setData(Uri.parse("market://details?id=" + "com.example.livewallpaper.ali156"));
    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent2);
    Toast.makeText(context, "检测到您正在使用被破解的版本， 为了保障您的利益， 建议您立即下载原版应用， 并卸载当前应用，谢谢您的支持!", Toast.LENGTH_LONG).show();
  }

}
