package cn.elrimex.livewallpaper.ali156;

public final class R {
}
