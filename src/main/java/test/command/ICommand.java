/*
 * Contract for an action an invoker can run without knowing its details.
 */
package test.command;

/**
 * 命令的接口
 */
public interface ICommand {
    public void Execute();
}
