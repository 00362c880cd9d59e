package me.jessyan.autosize.internal;

/**
 * Stand-in for AutoSize's marker interface, which no registry here serves: a screen implementing it
 * opts out of AutoSize scaling.
 */
public interface CancelAdapt {
}
