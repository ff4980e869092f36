package app.lib;

/**
 * Base of ConstantHolder, which adds only its constant.
 */
public abstract class ConstantHolderBase {
}
