package cn.elrimex.adsUtils.channels;

/**
 * A registered channel with no role: it implements none of the registry's interfaces.
 */
public class EmptyProviderA {
}
