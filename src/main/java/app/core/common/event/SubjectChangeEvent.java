package app.core.common.event;

/**
 * Posted after the chosen subjects were saved.
 */
public class SubjectChangeEvent {
}
