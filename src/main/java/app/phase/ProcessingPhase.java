/*
 * Three phases whose declaration order gives the ordinals 0 to 2: init, processing, done.
 */
package app.phase;

public enum ProcessingPhase {
   INIT_PHASE,
   PROCESSING,
   DONE;
}
