package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's indicator type, which no registry here serves.
 */
public interface IPagerIndicator {
}
