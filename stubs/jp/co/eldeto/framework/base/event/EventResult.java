// Stand-in for the eldeto framework's EventResult, which cannot be had here.
package jp.co.eldeto.framework.base.event;

public interface EventResult {
}
