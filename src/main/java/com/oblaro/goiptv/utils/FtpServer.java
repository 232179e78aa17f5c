package com.oblaro.goiptv.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * сервис для передачи файлов по ftp
 * по умолчанию используется порт 2221
 */
public class FtpServer {

    private String login;
    private String password;
    private int portNumber;
    private String homeDirectory;
    private org.apache.ftpserver.FtpServer server;

    {
        login = "";
        password = "";
        portNumber = 2221;
        homeDirectory = "";
    }

    /**
     * конструктор по умолчанию
     * порт 2221, логин и пароль пустые
     * папка для дополнительных файлов по умолчанию
     */
    public FtpServer() {
        createFtpServer();
    }

    // The builder initializes the server object.
    private FtpServer(Builder builder) {
        this.homeDirectory = builder.homeDirectory;
        this.portNumber = builder.portNumber;
        this.password = builder.password;
        this.login = builder.login;
        createFtpServer();
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public String getHomeDirectory() {
        return homeDirectory;
    }

    /**
     * запуск сервера
     *
     * @throws FtpException
     */
    public void start() throws FtpException {
        if (!server.isSuspended()) {
            try {
                server.start();
            } catch (IllegalStateException e) {
                //ok
            }
        } else {
            server.resume();
        }
    }

    /**
     * остановка сервера
     */
    public void stop() {
        server.suspend();
    }

    /**
     * завершить жизнь сервера
     */
    public void destroy() {
        server.stop();
    }

    /**
     * конфигурация сервера
     */
    private void createFtpServer() {
        try {
            // Create a FTP server object
            FtpServerFactory factory = new FtpServerFactory();
            PropertiesUserManagerFactory userManagerFactory = new PropertiesUserManagerFactory();

            // Create a new user. This is the user who will be able to
            // access the ftp server.
            BaseUser user = new BaseUser();
            // Set the user name.
            user.setName(login);
            // Set the user password.
            user.setPassword(password);
            // Set the home directory.
            user.setHomeDirectory(homeDirectory);

            List<Authority> authorities = new ArrayList<Authority>();
            // Give write permission to the user so that it can upload and delete files.
            authorities.add(new WritePermission());
            // Set the user's authorities.
            user.setAuthorities(authorities);

            UserManager userManager = userManagerFactory.createUserManager();
            // Save user data.
            userManager.save(user);
            // Finally add the user to the factory.
            factory.setUserManager(userManager);

            ListenerFactory listenerFactory = new ListenerFactory();
            // Set the listener port
            listenerFactory.setPort(portNumber);
            // Add the listener to the factory
            factory.addListener("default", listenerFactory.createListener());
            // Finally we create the server with these configuration.
            server = factory.createServer();

        } catch (FtpException e) {
            e.printStackTrace();
        }
    }

    /**
     * билдер для создания локального FTP сервера
     */
    public static final class Builder {
        private String login = "";
        private String password = "";
        private int portNumber = 2221;
        private String homeDirectory = "";

        public Builder() {
        }

        /**
         * @param val - логин
         * @return - сам билдер
         */
        public Builder login(String val) {
            login = val;
            return this;
        }

        /**
         * @param val - пароль
         * @return - сам билдер
         */
        public Builder password(String val) {
            password = val;
            return this;
        }

        /**
         * @param val - порт
         * @return - сам билдер
         */
        public Builder portNumber(int val) {
            portNumber = val;
            return this;
        }

        /**
         * создать локальный сервер
         *
         * @return
         */
        public FtpServer build() {
            return new FtpServer(this);
        }

        /**
         * @param val - домашняя директория
         * @return - сам билдер
         */
        public Builder homeDirectory(String val) {
            homeDirectory = val;
            return this;
        }
    }
}
