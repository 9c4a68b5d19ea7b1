/*
 * Holds one replaceable command and runs it on demand.
 */
package test.command;

/**
 * 调用者
 */
public class Invoker {
    private ICommand command=null;

    //1.动态设置具体的命令
    public void SetCommand(ICommand command) {
        this.command = command;
    }
    //执行命令
    public void RunCommand(){
        // Throws NullPointerException unless SetCommand has stored a command.
        command.Execute();
    }
}
