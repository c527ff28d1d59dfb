/*
 * Handles the /yc command, which creates, edits, renames, deletes and lists chats kept under
 * "chats" in the chat-data config, each with a prefix, a permission and a chat trigger. onCommand
 * builds a fresh command helper and config handle per call. It stores them, together with the
 * chosen chat name and its config path, in fields, then dispatches to one private method per
 * subcommand, and those methods read the fields. onTabComplete suggests subcommand names for the
 * first argument and existing chat names for the second.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilCommandManager;
import me.boi1337.ygroups.utils.UtilConfig;
import me.boi1337.ygroups.ygroups.InterfaceYGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandYC implements CommandExecutor, TabCompleter, InterfaceYGroups {

    private String name = "yc";

    private String permission = "ygroups.chat.management";

    private List<String> aliases = Collections.singletonList("yc");

    /**
     * Replaced on every command and every tab completion. The subcommand methods take the sender,
     * the args and the argument checks from it.
     */
    private UtilCommandManager utilCommandManager = null;

    private UtilConfig chatData = null;

    private String chat = null;

    /**
     * Config path of the current chat, "chats.<name>". It is set in onCommand and moved to the new
     * name by rename.
     */
    private String pathChat = null;


    /**
     * Registers this object as executor and tab completer for "yc" and sets its permission,
     * aliases, description and usage.
     */
    public CommandYC() {
        plugin.getCommand(name).setExecutor(this);
        plugin.getCommand(name).setPermission(permission);
        plugin.getCommand(name).setAliases(aliases);
        plugin.getCommand(name).setDescription("Create chats, set prefixes, chat triggers and permissions!");
        plugin.getCommand(name).setUsage("§7/§cyc §6help");
        plugin.getCommand(name).setTabCompleter(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A new helper and config handle are made per call, so the shared fields always belong to
        // the current sender and arguments.
        this.utilCommandManager = new UtilCommandManager(this.name, this.permission, this.aliases, sender, args);
        this.chatData = new UtilConfig(plugin, "chat-data");

        if (!utilCommandManager.checkIfSenderHasPermission(true)) {
            return true;
        }

        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(0, true)) {
            return true;
        }

        // Only the subcommand is lowercased. Chat names keep their case, so "VIP" and "vip" are
        // separate chats.
        String subCommand = args[0].toLowerCase();

        // help and list need no chat name, so they are handled before a second argument is
        // required.
        if (subCommand.equals("help")) {
            help();
            return true;
        }

        if (subCommand.equals("list")) {
            list();
            return true;
        }

        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) {
            return true;
        }

        chat = args[1];
        // pathChat is set before the dot check because every subcommand below builds on it.
        pathChat = "chats." + chat;
        // A dot would split the name into nested sections of chat-data.yml.
        if (chat.contains(".")) {
            utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + chat + "§7] §cmust not contain a dot!");
            return true;
        }

        switch (subCommand) {
            case "chattrigger": {
                chatTrigger();
            }
            break;

            case "create": {
                create();
            }
            break;

            case "delete": {
                delete();
            }
            break;

            case "permission": {
                permission();
            }
            break;

            case "prefix": {
                prefix();
            }
            break;

            case "rename": {
                rename();
            }
            break;

            default: {
                utilCommandManager.sendUnknownCommandMsg();
            }
            break;
        }

        return true;
    }

    /**
     * Returns null when containsInConfig reports no "chats." path, and otherwise the top-level
     * keys of that section. Callers therefore treat null and an empty list separately.
     */
    private static List<String> chatsList() {
        UtilConfig chatData = new UtilConfig(plugin, "chat-data");
        List<String> chatsList = new ArrayList<>();
        if (!chatData.containsInConfig("chats.")) {
            return null;
        }
        for (String chat : chatData.getConfigurationSection("chats.").getKeys(false)) {
            if (chatsList.contains(chat)) continue;
            chatsList.add(chat);
        }
        return chatsList;
    }

    public static List<String> getChatsList() {
        return chatsList();
    }

    /**
     * trueMsg reports an existing chat and falseMsg a missing one. create passes (true, false) to
     * reject duplicates, and the editing methods pass (false, true) to reject unknown chats.
     */
    private boolean checkIfChatIsExisting(boolean trueMsg, boolean falseMsg) {
        if (this.chatData.containsInConfig(this.pathChat)) {
            if (trueMsg) this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + this.chat + "§7] §calready exists!");
            return true;
        }

        if (falseMsg) this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + this.chat + "§7] §cdoesn't exist!");
        return false;
    }

    private void chatTrigger() {
        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) {
            return;
        }

        if (!this.checkIfChatIsExisting(false, true)) return;

        String chatTrigger = this.utilCommandManager.getArgs()[2];

        // Only args[2] is stored, so any words after it are ignored.
        this.chatData.addToConfig(this.pathChat + ".chat-trigger", chatTrigger);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + this.chat + "§7] §fChat Trigger updated §7: [§a" + chatTrigger + "§7]");
    }

    private void create() {
        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) {
            return;
        }

        if (this.checkIfChatIsExisting(true, false)) return;

        // A new chat starts with an empty prefix and trigger and the permission group.default.
        // These are the three keys that list and rename read.
        this.chatData.addToConfig(this.pathChat + ".prefix", "");
        this.chatData.addToConfig(this.pathChat + ".permission", "group.default");
        this.chatData.addToConfig(this.pathChat + ".chat-trigger", "");
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fChat created §7: [§b" + this.chat + "§7]");
    }

    private void delete() {
        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) {
            return;
        }

        if (!this.checkIfChatIsExisting(false, true)) return;

        this.chatData.removeFromConfig(this.pathChat);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fChat deleted §7: [§b" + this.chat + "§7]");
    }

    private void help() {
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() +
                "§6Help for the §7/§c" + this.name + " §6command:\n" +
                "§cyc §6create §7: §fCreates a new chat, if not existing.\n" +
                "    §6delete §7: §fDeletes an existing chat.\n" +
                "    §6help §7: §fExplains all existing subcommands.\n" +
                "    §6list §7: §fLists all existing chats, with their chat triggers, prefix\n" +
                "     and permission.\n" +
                "    §6permission §7: §fSets the permission for an existing chat.\n" +
                "    §6prefix §7: §fSets the prefix for an existing chat.\n" +
                "    §6chattrigger §7: §fSets the chattrigger for an existing chat.\n" +
                "     §cAttention:\n" +
                "     §cThe chat is always triggered with an @ at the beginning.");
    }

    private void list() {
        // chatsList reads the config on each call, so it is called again for the loop.
        // requireNonNull relies on the null check above.
        if (chatsList() == null) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThere is no chat yet!");
            return;
        }
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§6List of all existing chats!");
        for (String chat : Objects.requireNonNull(chatsList())) {
            String path = "chats." + chat;
            this.utilCommandManager.getSender().sendMessage("§7[§a" + chat + "§7] : §fChat trigger §7» §f" + this.chatData.getString(path + ".chat-trigger") + " §7: §fPrefix §7» §f" + this.chatData.getString(path + ".prefix") + " §7: §fPermission §7» §b" + this.chatData.getString(path + ".permission"));
        }
    }

    private void permission() {
        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) {
            return;
        }

        if (!this.checkIfChatIsExisting(false, true)) return;

        // The permission is taken as typed from args[2], and nothing checks it against registered
        // permissions.
        String permission = this.utilCommandManager.getArgs()[2];

        this.chatData.addToConfig(this.pathChat + ".permission", permission);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + this.chat + "§7] §fPermission updated §7: [§a" + permission + "§7]");
    }

    private void prefix() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) {
            return;
        }

        if (!this.checkIfChatIsExisting(false, true)) return;

        String prefix;
        // With more than two args, all args are joined, each followed by a space. The subcommand
        // and chat name are cut off by their length and the last space is dropped. For example
        // "prefix vip &a[VIP] &f" becomes "prefix vip &a[VIP] &f ", then "&a[VIP] &f ", then
        // "&a[VIP] &f", so spaces inside the prefix survive.
        if (this.utilCommandManager.getArgs().length > 2) {
            for (String arg : this.utilCommandManager.getArgs()) {
                stringBuilder.append(arg).append(" ");
            }

            prefix = stringBuilder.toString();
            prefix = prefix.substring((this.utilCommandManager.getArgs()[0] + " " + this.utilCommandManager.getArgs()[1] + " ").length());
            prefix = prefix.substring(0, prefix.length() - 1);
        } else {
            // With only the chat name given, the prefix is cleared.
            prefix = "";
        }

        // Stored already converted, e.g. "&a" is saved as "§a".
        prefix = YGroups.translateAlternateColorCodes(prefix);

        this.chatData.addToConfig(this.pathChat + ".prefix", prefix);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + this.chat + "§7] §fPrefix updated §7: [§a" + prefix + "§7]");
    }

    private void rename() {
        // The old values are read before the old section is removed, because they are copied to
        // the new name afterwards. Only these three keys move.
        String permission = this.chatData.getString(this.pathChat + ".permission");
        String prefix = this.chatData.getString(this.pathChat + ".prefix");
        String chatTrigger = this.chatData.getString(this.pathChat + ".chat-trigger");

        if (!utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) {
            return;
        }

        if (!this.checkIfChatIsExisting(false, true)) return;

        // A dot would split the new name into nested sections; a chat that has it would be overwritten.
        if (this.utilCommandManager.getArgs()[2].contains(".")) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + this.utilCommandManager.getArgs()[2] + "§7] §cmust not contain a dot!");
            return;
        }
        // Without this check, the renamed chat's values would be written over those of the chat
        // that already has the target name.
        if (this.chatData.containsInConfig("chats." + this.utilCommandManager.getArgs()[2])) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + this.utilCommandManager.getArgs()[2] + "§7] §calready exists!");
            return;
        }

        this.chatData.removeFromConfig(this.pathChat);
        // The message is sent before chat is reassigned, so it names the old chat.
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fChat renamed §7: [§b" + this.chat + "§7]");

        // Switches the shared fields to the new name so that the writes below go to the new path.
        this.chat = this.utilCommandManager.getArgs()[2];
        this.pathChat = "chats." + this.chat;

        this.chatData.addToConfig(this.pathChat + ".prefix", prefix);
        this.chatData.addToConfig(this.pathChat + ".permission", permission);
        this.chatData.addToConfig(this.pathChat + ".chat-trigger", chatTrigger);
    }


    /**
     * Candidates for the first argument, suggested in this order.
     */
    private List<String> subCommandsList() {
        List<String> subCommands = new ArrayList<>();

        subCommands.add("chattrigger");
        subCommands.add("create");
        subCommands.add("delete");
        subCommands.add("help");
        subCommands.add("list");
        subCommands.add("permission");
        subCommands.add("prefix");
        subCommands.add("rename");

        return subCommands;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        this.utilCommandManager = new UtilCommandManager(this.name, this.permission, this.aliases, sender, args);

        List<String> result = new ArrayList<>();
        String subCommand = args[0].toLowerCase();

        // Returning null lets the server fall back to its default suggestions, so console senders
        // and players without permission get no chat names.
        if (!utilCommandManager.checkIfSenderIsPlayer(false)) {
            return null;
        }

        if (!utilCommandManager.checkIfSenderHasPermission(false)) {
            return null;
        }

        if (args.length == 1) {
            for (String s : this.subCommandsList()) {
                // Matching uses args[0] as typed, so it is case-sensitive, although dispatch
                // lowercases the subcommand.
                if (s.startsWith(args[0])) {
                    result.add(s);
                }
            }
            return result;
        }

        if (args.length == 2) {
            // create expects a new name, so an empty list suppresses suggestions instead of
            // falling back to the defaults.
            if (subCommand.equals("create")) {
                return result;
            }
            if (subCommand.equals("help")) {
                return null;
            }
            // A missing chats section or one with no chats gives null, which means the default
            // suggestions.
            if (chatsList() == null) {
                return null;
            }
            if (Objects.requireNonNull(chatsList()).isEmpty()) {
                return null;
            }
            for (String s : Objects.requireNonNull(chatsList())) {
                if (s.startsWith(args[1])) {
                    result.add(s);
                }
            }
            return result;
        }

        // Later arguments, such as triggers, permissions or prefix text, get the default
        // completion.
        return null;
    }

}
