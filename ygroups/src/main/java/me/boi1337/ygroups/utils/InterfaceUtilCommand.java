/*
 * Fixed replies that UtilCommandManager sends for unknown commands, non-player senders, missing
 * permissions and unknown players.
 */
package me.boi1337.ygroups.utils;

public interface InterfaceUtilCommand {

    String unknownCommand = "Unknown Command! Type \"/help\" for help.";
    String senderIsNoPlayer = "Command only accessible for players!";
    String senderDoesntHavePermission = "§4You don't have the permission to use this command!";
    String givenArgIsNoPlayer = "§fPlayer could not be found!";

}
