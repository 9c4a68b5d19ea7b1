/*
 * Two actions that each print one fixed line to standard output.
 */
package test.command;

/**
 * 接收者，用于执行处理命令的请求
 */
public class Receiver {
    public void DoA(){
        System.out.println("aaaaaa");
    }
    public void DoB(){
        System.out.println("bbbbbb");
    }
}
